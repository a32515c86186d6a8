package com.wellebex.sdk.comm.packet.base.trade.bond;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet BondRepoQuery: the amount a repo can borrow (function 409); the answer carries enable_amount. */
public class BondRepoQuery extends RequestPacket {
	public BondRepoQuery() {
		super(103, 409);
	}

	public BondRepoQuery(byte[] data) {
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

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
