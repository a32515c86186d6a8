package com.wellebex.protocol.comm.packet.biz.margin;

import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;

/** Stands in for the maker's SDK packet MarginEntrustQuery: LofQueryRequest of a credit account (subsystem 112, function 301). */
public class MarginEntrustQuery extends LofQueryRequest {
	public MarginEntrustQuery() {
		setSubsystemId(112);
	}

	public MarginEntrustQuery(byte[] data) {
		super(data);
	}
}
