package com.wellebex.sdk.comm.packet.base.trade.etf;

/** Stands in for the SDK's money-market ETF redemption order (function 28527). */
public class EtfMoneyRedeemPacket extends EtfEntrustPacket {
	public static final int FUNCTION_ID = 28527;

	public EtfMoneyRedeemPacket() {
		super(FUNCTION_ID);
	}

	public EtfMoneyRedeemPacket(byte[] data) {
		super(data);
	}
}
