package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the securities eligible for financing (function 715). */
public class MarginFinanceQuery extends RequestPacket {
	public MarginFinanceQuery() {
		super(112, 715);
	}
}
