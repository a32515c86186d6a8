package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the securities that may be borrowed on agreed terms (function 741). */
public class ConventionRqQuery extends RequestPacket {
	public ConventionRqQuery() {
		super(103, 741);
	}
}
