package com.wellebex.sdk.comm.packet.base.trade.etf;

/**
 * Stands in for the SDK's ETF share swap (股份换购) order: the stock given in exchange, its amount and
 * the swap type (function 7715).
 */
public class EtfShareSwapPacket extends EtfEntrustPacket {
	public static final int FUNCTION_ID = 7715;

	public EtfShareSwapPacket() {
		super(FUNCTION_ID);
	}

	public EtfShareSwapPacket(byte[] data) {
		super(data);
	}

	public void setSwapCode(String value) {
		setParam("swap_code", value);
	}

	public void setSwapAmount(String value) {
		setParam("swap_amount", value);
	}

	public void setSwapType(String value) {
		setParam("swap_type", value);
	}
}
