package com.wellebex.protocol.core.request.packet.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet TradeRequestPacket: a trade request (the base of the order packets). */
public class TradeRequestPacket extends RequestPacket {
	public TradeRequestPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TradeRequestPacket(byte[] data) {
		super(data);
	}
}
