package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the amount of a code still open for agreed-term stock borrowing (function 9010). */
public class ConventionRqEnableQuery extends RequestPacket {
	public ConventionRqEnableQuery() {
		super(103, 9010);
	}

	public ConventionRqEnableQuery(byte[] data) {
		super(data);
	}

	public void setCode(String value) {
		setParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setType(String value) {
		setParam("type", value);
	}

	public void setDays(String value) {
		setParam("days", value);
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}
}
