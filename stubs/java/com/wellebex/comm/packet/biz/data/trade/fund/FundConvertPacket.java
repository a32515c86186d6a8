package com.wellebex.comm.packet.biz.data.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to convert one fund into another (function 7405 in the
 * stand-in) and its answer (entrust_no).
 */
public class FundConvertPacket extends DataPacket {
	public FundConvertPacket() {
		super(7405);
	}

	public void setOutFundCode(String value) {
		setParam("out_fund_code", value);
	}

	public void setInFundCode(String value) {
		setParam("in_fund_code", value);
	}

	public void setAmount(String value) {
		setParam("amount", value);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		setParam("fund_company", value);
	}
}
