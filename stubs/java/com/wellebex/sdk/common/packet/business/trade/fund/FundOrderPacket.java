package com.wellebex.sdk.common.packet.business.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for what the maker's SDK fund order requests share: the fund, its company and the amount.
 */
public class FundOrderPacket extends DataPacket {
	public FundOrderPacket(int functionId) {
		super(functionId);
	}

	public FundOrderPacket(byte[] data) {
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
}
