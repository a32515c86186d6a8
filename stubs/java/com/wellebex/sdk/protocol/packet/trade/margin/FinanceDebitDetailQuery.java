package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet FinanceDebitDetailQuery: the financing contracts (function 720), optionally by date.
 */
public class FinanceDebitDetailQuery extends RequestPacket {
	public FinanceDebitDetailQuery() {
		super(112, 720);
	}

	public void setBeginDate(String value) {
		setParam("begin_date", value);
	}

	public void setEndDate(String value) {
		setParam("end_date", value);
	}
}
