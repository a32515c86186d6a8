package com.wellebex.winner.model;

/**
 * A logged-in trade account.
 */
public class AccountInfo {
	private boolean suspended;

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	private String fundAccount;
	private String branchNo;
	private String webClientId;
	private String accountContent;

	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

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
