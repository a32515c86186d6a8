package com.wellebex.sdk.comm.packet.base;

/**
 * Stands in for what the maker's SDK bank requests share: the bank, the accounts, the money type
 * and the passwords the bank asks.
 */
public class BankRequest extends RequestPacket {
	protected BankRequest(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	protected BankRequest(byte[] data) {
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
}
