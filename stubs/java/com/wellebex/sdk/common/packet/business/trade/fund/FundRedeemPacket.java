package com.wellebex.sdk.common.packet.business.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK fund redemption request (function 7403) and its answer (entrust_no).
 */
public class FundRedeemPacket extends DataPacket {
	public FundRedeemPacket() {
		super(7403);
	}

	public FundRedeemPacket(byte[] data) {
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

	public void setChargeType(String value) {
		setParam("charge_type", value);
	}

	public void setExceedFlag(String value) {
		setParam("exceedflag", value);
	}
}
