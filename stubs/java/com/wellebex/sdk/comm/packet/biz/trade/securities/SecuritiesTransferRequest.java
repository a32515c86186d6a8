package com.wellebex.sdk.comm.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet SecuritiesTransferRequest: a transfer between a linked bank account and the fund account (transfer_direction "1" bank to securities, "2" back) with the passwords the bank asks; the answer carries the entrust number. (function 1011, market 2) */
public class SecuritiesTransferRequest extends RequestPacket {
	public SecuritiesTransferRequest() {
		super(103, 1011);
	}

	public SecuritiesTransferRequest(byte[] data) {
		super(data);
	}

	public void setBankPassword(String value) {
		setParam("bank_password", value);
	}

	public void setFundPassword(String value) {
		setParam("fund_password", value);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}

	public void setBankNo(String value) {
		setParam("bank_no", value);
	}

	public void setTransferAmount(String value) {
		setParam("occur_balance", value);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}

	public void setBankAccount(String value) {
		setParam("bank_account", value);
	}

	public void setTransferDirection(String value) {
		setParam("transfer_direction", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
