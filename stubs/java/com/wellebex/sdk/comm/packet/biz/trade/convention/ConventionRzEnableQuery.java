package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the balance still open for agreed-term financing (function 9011). */
public class ConventionRzEnableQuery extends RequestPacket {
	public ConventionRzEnableQuery() {
		super(103, 9011);
	}

	public ConventionRzEnableQuery(byte[] data) {
		super(data);
	}

	public void setType(String value) {
		setParam("type", value);
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}
}
