package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the amount of a code that may be sold short (function 703). */
public class MarginEnableAmountQuery extends RequestPacket {
	public MarginEnableAmountQuery() {
		super(112, 703);
	}

	public MarginEnableAmountQuery(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setRequestFlag(String value) {
		setParam("request_flag", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
