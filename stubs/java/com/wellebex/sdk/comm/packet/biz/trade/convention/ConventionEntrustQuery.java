package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the agreed-term (refinancing) orders (function 9018). */
public class ConventionEntrustQuery extends RequestPacket {
	public ConventionEntrustQuery() {
		super(103, 9018);
	}

	public ConventionEntrustQuery(byte[] data) {
		super(data);
	}
}
