package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the agreed-term contracts between two dates (function 9091). */
public class ConventionHisContractQuery extends RequestPacket {
	public ConventionHisContractQuery() {
		super(103, 9091);
	}

	public ConventionHisContractQuery(byte[] data) {
		super(data);
	}

	public void setStartDate(String date) {
		setParam("start_date", date);
	}

	public void setEndDate(String date) {
		setParam("end_date", date);
	}
}
