package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the special account's eligible securities (function 741). */
public class MarginStockQuery extends RequestPacket {
	public MarginStockQuery() {
		super(103, 741);
	}

	public MarginStockQuery(byte[] data) {
		super(data);
	}
}
