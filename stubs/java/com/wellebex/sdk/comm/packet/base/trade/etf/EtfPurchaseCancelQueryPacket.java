package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's query of the ETF purchases that can be cancelled (function 9838). */
public class EtfPurchaseCancelQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 9838;

	public EtfPurchaseCancelQueryPacket() {
		super(103, FUNCTION_ID);
	}
}
