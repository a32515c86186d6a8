package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the agreed-term (refinancing) contracts (function 9019). */
public class ConventionContractQuery extends RequestPacket {
	public ConventionContractQuery() {
		super(103, 9019);
	}

	public ConventionContractQuery(byte[] data) {
		super(data);
	}
}
