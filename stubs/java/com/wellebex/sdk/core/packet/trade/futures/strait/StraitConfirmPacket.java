package com.wellebex.sdk.core.packet.trade.futures.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait statement confirmation answer (function 1008).
 */
public class StraitConfirmPacket extends RequestPacket {
	public StraitConfirmPacket(byte[] data) {
		super(data);
	}
}
