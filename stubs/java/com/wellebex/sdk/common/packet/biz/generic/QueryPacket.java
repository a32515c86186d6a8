package com.wellebex.sdk.common.packet.biz.generic;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK generic query packet: a request to any subsystem and function id
 * with named parameters, and the answer table read from its bytes.
 */
public class QueryPacket extends RequestPacket {
	public QueryPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public QueryPacket(byte[] data) {
		super(data);
	}
}
