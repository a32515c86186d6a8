package com.wellebex.winner.model;

/**
 * A bank account linked to the fund account, as the bank lists answer it: bank number, name and
 * account, money type, fund account, and the passwords a transfer asks (1 fund, 2 bank, 3 both, 4
 * none).
 */
public class BankAccountItem {
	private String bankNo;
	private String bankName;
	private String bankAccount;
	private String moneyType;
	private String fundAccount;
	private String passwordRequire;

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public void setPasswordRequire(String passwordRequire) {
		this.passwordRequire = passwordRequire;
	}

	/** The passwords a transfer asks: 1 fund, 2 bank, 3 both, 4 none (0 when not given). */
	public int getPasswordType() {
		try {
			return Integer.parseInt(passwordRequire.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
