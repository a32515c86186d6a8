package com.wellebex.sdk.comm.impl.packet.system;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK server time packet: the request (function 203) and its answer,
 * whose field "server_time" is the server's time in milliseconds.
 */
public class ServerTimePacket extends RequestPacket {
	public ServerTimePacket() {
		super(0, 203);
	}

	public ServerTimePacket(byte[] data) {
		super(data);
		setIndex(0);
	}

	public String getServerTime() {
		return getString("server_time");
	}
}
