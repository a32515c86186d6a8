package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the special account's position funds (function 740). */
public class MarginMoneyQuery extends RequestPacket {
	public MarginMoneyQuery() {
		super(103, 740);
	}

	public MarginMoneyQuery(byte[] data) {
		super(data);
	}
}
