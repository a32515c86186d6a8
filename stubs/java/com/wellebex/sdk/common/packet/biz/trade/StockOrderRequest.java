package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for what the maker's SDK stock order packets share (subsystem 112): the account, stock,
 * amount, price, direction and property of an order; the answer carries the entrust number.
 */
public class StockOrderRequest extends RequestPacket {
	public StockOrderRequest(int functionId) {
		super(112, functionId);
	}

	public StockOrderRequest(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
