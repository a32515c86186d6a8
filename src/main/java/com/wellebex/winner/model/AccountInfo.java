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
}
