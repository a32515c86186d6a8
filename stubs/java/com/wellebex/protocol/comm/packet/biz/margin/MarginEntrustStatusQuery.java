package com.wellebex.protocol.comm.packet.biz.margin;

import com.wellebex.protocol.comm.packet.biz.trade.stock.EntrustStatusQuery;

/** Stands in for the maker's SDK packet MarginEntrustStatusQuery: EntrustStatusQuery of a credit account (subsystem 112, function 262). */
public class MarginEntrustStatusQuery extends EntrustStatusQuery {
	public MarginEntrustStatusQuery() {
		setSubsystemId(112);
	}
}
