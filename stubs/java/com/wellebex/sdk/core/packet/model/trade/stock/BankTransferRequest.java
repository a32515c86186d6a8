package com.wellebex.sdk.core.packet.model.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet BankTransferRequest: the bank balance query of a stock account, with the passwords the bank asks; the answer carries occur_balance, or the entrust number to look up in the day's transfer flow. (function 502) */
public class BankTransferRequest extends RequestPacket {
	public BankTransferRequest() {
		this(103, 502);
	}

	protected BankTransferRequest(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public BankTransferRequest(byte[] data) {
		super(data);
	}

	public void setBankNo(String value) {
		setParam("bank_no", value);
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

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}

	public void setBankAccount(String value) {
		setParam("bank_account", value);
	}

	public String getResultCode() {
		return getErrorNo();
	}

	public String getEntrustNo() {
		String value = getString("entrust_no");
		return value == null ? "" : value;
	}
}
