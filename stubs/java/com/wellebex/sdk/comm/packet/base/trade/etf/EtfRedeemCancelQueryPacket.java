package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's query of the ETF redemptions that can be cancelled (function 9836). */
public class EtfRedeemCancelQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 9836;

	public EtfRedeemCancelQueryPacket() {
		super(103, FUNCTION_ID);
	}
}
