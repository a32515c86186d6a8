package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's ETF deal query (function 7724). */
public class EtfDealQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 7724;

	public EtfDealQueryPacket() {
		super(103, FUNCTION_ID);
	}
}
