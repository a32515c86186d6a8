package com.wellebex.sdk.comm.packet.base.trade.etf;

/** Stands in for the SDK's ETF cash subscription (现金认购) order (function 7714). */
public class EtfCashSubscribePacket extends EtfEntrustPacket {
	public static final int FUNCTION_ID = 7714;

	public EtfCashSubscribePacket() {
		super(FUNCTION_ID);
	}

	public EtfCashSubscribePacket(byte[] data) {
		super(data);
	}
}
