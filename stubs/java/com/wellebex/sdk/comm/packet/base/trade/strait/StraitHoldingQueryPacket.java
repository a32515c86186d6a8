package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1503): the positions of the strait account.
 */
public class StraitHoldingQueryPacket extends RequestPacket {
	public StraitHoldingQueryPacket() {
		super(118, 1503);
	}

	public StraitHoldingQueryPacket(byte[] data) {
		super(data);
	}
}
