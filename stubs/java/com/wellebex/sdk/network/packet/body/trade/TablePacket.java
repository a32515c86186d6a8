package com.wellebex.sdk.network.packet.body.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet TablePacket: a trade answer table, read row by row (the base of the amount and check packets). */
public class TablePacket extends RequestPacket {
	public TablePacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TablePacket(byte[] data) {
		super(data);
	}
}
