package com.wellebex.sdk.comm.packet.base.trade.etf;

/** Stands in for the SDK's ETF purchase (申购) order (function 7712). */
public class EtfPurchasePacket extends EtfEntrustPacket {
	public static final int FUNCTION_ID = 7712;

	public EtfPurchasePacket() {
		super(FUNCTION_ID);
	}

	public EtfPurchasePacket(byte[] data) {
		super(data);
	}
}
