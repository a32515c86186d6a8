package com.wellebex.sdk.common.packet.business.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to open an account at a fund company (function 7418).
 */
public class FundAccountOpenPacket extends DataPacket {
	public FundAccountOpenPacket() {
		super(7418);
	}

	public void setOpenFlag(String value) {
		setParam("open_flag", value);
	}

	public void setFundCompany(String value) {
		setParam("fund_company", value);
	}
}
