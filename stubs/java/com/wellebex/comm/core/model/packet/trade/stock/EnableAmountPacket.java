package com.wellebex.comm.core.model.packet.trade.stock;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet EnableAmountPacket: the amount a buy can afford (function 301) with the stock's plate and delisting notice. */
public class EnableAmountPacket extends TablePacket {
	public EnableAmountPacket() {
		this(103, 301);
	}

	protected EnableAmountPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public EnableAmountPacket(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
