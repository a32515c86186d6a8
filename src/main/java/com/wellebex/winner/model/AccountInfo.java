package com.wellebex.winner.model;

/**
 * A logged-in trade account.
 */
public class AccountInfo {
	private boolean suspended;
	private String psnId;

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	/** The account holder's id, under which the my-stocks list is synced. */
	public String getPsnId() {
		return psnId;
	}
}
