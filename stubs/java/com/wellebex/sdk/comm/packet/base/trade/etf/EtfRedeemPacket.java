package com.wellebex.sdk.comm.packet.base.trade.etf;

/** Stands in for the SDK's ETF redemption (赎回) order (function 7713). */
public class EtfRedeemPacket extends EtfEntrustPacket {
	public static final int FUNCTION_ID = 7713;

	public EtfRedeemPacket() {
		super(FUNCTION_ID);
	}

	public EtfRedeemPacket(byte[] data) {
		super(data);
	}
}
