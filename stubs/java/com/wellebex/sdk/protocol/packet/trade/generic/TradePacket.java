package com.wellebex.sdk.protocol.packet.trade.generic;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK generic trade packet: a request to any subsystem and function id
 * with named values, and the answer table read from its bytes.
 */
public class TradePacket extends RequestPacket {
	public TradePacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TradePacket(byte[] data) {
		super(data);
	}
}
