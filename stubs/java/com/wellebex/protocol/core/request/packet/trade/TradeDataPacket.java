package com.wellebex.protocol.core.request.packet.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK generic trade query: a request to a subsystem and function id with
 * named values, and the answer's rows read from its bytes.
 */
public class TradeDataPacket extends RequestPacket {
	public TradeDataPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TradeDataPacket(byte[] data) {
		super(data);
	}
}
