package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1521): the statement of the days from start_date to end_date.
 */
public class StraitBillQueryPacket extends RequestPacket {
	public StraitBillQueryPacket() {
		super(118, 1521);
	}

	public StraitBillQueryPacket(byte[] data) {
		super(data);
	}

	public void setStartDate(String value) {
		setParam("start_date", value);
	}

	public void setEndDate(String value) {
		setParam("end_date", value);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}
}
