package com.wellebex.sdk.model.packet.trade.credit.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the securities eligible for short selling (function 716). */
public class MarginSecurityQuery extends RequestPacket {
	public MarginSecurityQuery() {
		super(112, 716);
	}
}
