package com.wellebex.sdk.comm.model.packet;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK base of the trade messages: a RequestPacket of a subsystem and function id. */
public class TradeMessage extends RequestPacket {
	public TradeMessage(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TradeMessage(byte[] data) {
		super(data);
	}
}
