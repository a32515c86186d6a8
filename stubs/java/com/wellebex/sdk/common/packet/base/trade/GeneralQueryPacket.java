package com.wellebex.sdk.common.packet.base.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK generic query packet: a subsystem and a configured function id,
 * request and answer.
 */
public class GeneralQueryPacket extends RequestPacket {
	public GeneralQueryPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public GeneralQueryPacket(byte[] data) {
		super(data);
	}
}
