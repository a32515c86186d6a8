package com.wellebex.sdk.core.packet.base.trade.repurchase;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's query of the early-repurchase reservations that can be cancelled (function 28352). */
public class PreOrderCancelQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 28352;

	public PreOrderCancelQueryPacket() {
		super(103, FUNCTION_ID);
	}
}
