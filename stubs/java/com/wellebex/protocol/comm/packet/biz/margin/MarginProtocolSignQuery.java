package com.wellebex.protocol.comm.packet.biz.margin;

import com.wellebex.protocol.comm.packet.biz.trade.stock.ProtocolSignQuery;

/** Stands in for the maker's SDK packet MarginProtocolSignQuery: ProtocolSignQuery of a credit account (subsystem 112, function 264). */
public class MarginProtocolSignQuery extends ProtocolSignQuery {
	public MarginProtocolSignQuery() {
		setSubsystemId(112);
	}
}
