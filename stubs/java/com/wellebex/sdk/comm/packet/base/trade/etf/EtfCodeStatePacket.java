package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's ETF stock-state list (function 6304). */
public class EtfCodeStatePacket extends RequestPacket {
	public static final int FUNCTION_ID = 6304;

	public EtfCodeStatePacket() {
		super(103, FUNCTION_ID);
	}
}
