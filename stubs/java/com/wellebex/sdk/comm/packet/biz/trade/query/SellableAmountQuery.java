package com.wellebex.sdk.comm.packet.biz.trade.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet SellableAmountQuery: how many units of a product the account can sell for an entrust prop (function 13008). */
public class SellableAmountQuery extends RequestPacket {
	public SellableAmountQuery() {
		super(103, 13008);
	}

	public SellableAmountQuery(byte[] data) {
		super(data);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
