package com.wellebex.sdk.common.packet.business.trade.fund;

/**
 * Stands in for the maker's SDK fund redemption request (function 7403) and its answer (entrust_no).
 */
public class FundRedeemPacket extends FundOrderPacket {
	public FundRedeemPacket() {
		super(7403);
	}

	public FundRedeemPacket(byte[] data) {
		super(data);
	}

	public void setChargeType(String value) {
		setParam("charge_type", value);
	}

	public void setExceedFlag(String value) {
		setParam("exceedflag", value);
	}
}
