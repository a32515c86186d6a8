package com.wellebex.comm.packet.biz.data.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK fund account-opening form (function 7418, as FundAccountOpenPacket).
 */
public class FundOpenAccountPacket extends DataPacket {
	public FundOpenAccountPacket() {
		super(7418);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}

	public void setBranchNo(String value) {
		setParam("branch_no", value);
	}

	public void setClientId(String value) {
		setParam("client_id", value);
	}

	public void setFundCompany(String value) {
		setParam("fund_company", value);
	}
}
