package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the agreed-term orders between two dates (function 9090). */
public class ConventionHisEntrustQuery extends RequestPacket {
	public ConventionHisEntrustQuery() {
		super(103, 9090);
	}

	public ConventionHisEntrustQuery(byte[] data) {
		super(data);
	}

	public void setStartDate(String date) {
		setParam("start_date", date);
	}

	public void setEndDate(String date) {
		setParam("end_date", date);
	}
}
