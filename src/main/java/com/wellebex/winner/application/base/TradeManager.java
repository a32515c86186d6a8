package com.wellebex.winner.application.base;

import com.wellebex.winner.model.AccountInfo;

/**
 * Holds the logged-in trade account. The idle lock runs while an account is logged in and the
 * config gives a lock interval.
 */
public class TradeManager {
	private AccountInfo currentAccount;

	public AccountInfo getCurrentAccount() {
		return currentAccount;
	}

	public void setCurrentAccount(AccountInfo account) {
		currentAccount = account;
	}

	public boolean isIdleLockEnabled() {
		return currentAccount != null && WinnerApplication.getInstance().getConfig().getInt("trade_timeinterval") > 0;
	}

	/** No experience (trial) login exists in this build: a session is never in experience mode. */
	public boolean isExperienceMode() {
		return false;
	}

	public boolean isLoggedIn() {
		return currentAccount != null;
	}
}
