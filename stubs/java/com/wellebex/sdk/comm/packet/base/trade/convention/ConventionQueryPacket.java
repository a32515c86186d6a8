package com.wellebex.sdk.comm.packet.base.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the agreed-term orders, query_flag "1" the cancellable ones (function 9018). */
public class ConventionQueryPacket extends RequestPacket {
	public ConventionQueryPacket() {
		super(103, 9018);
	}

	public void setQueryFlag(String flag) {
		setParam("query_flag", flag);
	}
}
