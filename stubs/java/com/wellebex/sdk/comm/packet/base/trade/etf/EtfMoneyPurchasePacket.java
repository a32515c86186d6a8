package com.wellebex.sdk.comm.packet.base.trade.etf;

/** Stands in for the SDK's money-market ETF purchase order (function 28526). */
public class EtfMoneyPurchasePacket extends EtfEntrustPacket {
	public static final int FUNCTION_ID = 28526;

	public EtfMoneyPurchasePacket() {
		super(FUNCTION_ID);
	}

	public EtfMoneyPurchasePacket(byte[] data) {
		super(data);
	}
}
