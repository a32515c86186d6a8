package com.wellebex.sdk.common.packet.business.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to cancel a fund order (function 7404) and its answer
 * (entrust_no).
 */
public class FundWithdrawPacket extends DataPacket {
	public FundWithdrawPacket() {
		super(7404);
	}

	public FundWithdrawPacket(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		setParam("fund_company", value);
	}

	public void setAmount(String value) {
		setParam("amount", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
