package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet BuyEntrustRequest: an ordinary buy order (function 302); its answer carries the entrust number.
 */
public class BuyEntrustRequest extends RequestPacket {
	public BuyEntrustRequest() {
		super(112, 302);
	}

	public BuyEntrustRequest(byte[] data) {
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

	public void setSpecialFlag(String value) {
		setParam("special_flag", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
