package com.wellebex.winner.model;

/**
 * A logged-in trade account: its trade type (1 normal, 2 futures, 3 margin, 4 option), the
 * account typed at login and its password, the fund account and the shareholder accounts.
 */
public class AccountInfo {
	private boolean suspended;
	private int tradeType = 1;
	private String account;
	private String password;
	private String fundAccount;
	/** Exchange types in [0], shareholder accounts in [1]. */
	private CharSequence[][] stockAccounts = new CharSequence[2][0];

	public int getTradeType() {
		return tradeType;
	}

	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}

	public boolean isFutures() {
		return tradeType == 2;
	}

	public boolean isMargin() {
		return tradeType == 3;
	}

	public boolean isOption() {
		return tradeType == 4;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public CharSequence[][] getStockAccounts() {
		return stockAccounts;
	}

	public void setShareholderAccounts(CharSequence[][] stockAccounts) {
		this.stockAccounts = stockAccounts;
	}

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	private String branchNo;
	private String webClientId;
	private String accountContent;

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	/** The ticket that identifies the account to the broker's web pages. */
	public String getWebClientId() {
		return webClientId;
	}

	public String getAccountContent() {
		return accountContent;
	}
}
