package com.wellebex.sdk.common.packet.business.trade.fund;

/**
 * Stands in for the maker's SDK request to cancel a fund order (function 7404) and its answer
 * (entrust_no).
 */
public class FundWithdrawPacket extends FundOrderPacket {
	public FundWithdrawPacket() {
		super(7404);
	}

	public FundWithdrawPacket(byte[] data) {
		super(data);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
