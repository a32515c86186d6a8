package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.sdk.comm.packet.trade.LoginPacket;

/**
 * Stands in for the maker's SDK margin account login (subsystem 112, function 200), request and
 * answer.
 */
public class FuturesLoginRequest extends LoginPacket {
	public FuturesLoginRequest() {
		super(112);
	}

	public FuturesLoginRequest(byte[] data) {
		super(data);
	}
}
