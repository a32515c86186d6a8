package com.wellebex.sdk.comm.packet.base.trade.finance;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: today's lending orders, the pick list of the lending page (function 9055). */
public class EntrustQueryPacket extends RequestPacket {
	public EntrustQueryPacket() {
		super(103, 9055);
	}

	public EntrustQueryPacket(byte[] data) {
		super(data);
	}
}
