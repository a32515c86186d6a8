package com.wellebex.comm.packet.biz.data.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK query of the fund companies (function 7417): fund_company and
 * company_name a row.
 */
public class FundCompanyPacket extends DataPacket {
	public FundCompanyPacket() {
		super(7417);
	}

	public FundCompanyPacket(byte[] data) {
		super(data);
	}

	public String getFundCompany() {
		return getString("fund_company");
	}

	public String getCompanyName() {
		return getString("company_name");
	}
}
