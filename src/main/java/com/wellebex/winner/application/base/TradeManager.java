package com.wellebex.winner.application.base;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.LoginAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the logged-in trade accounts and the current one. The idle lock runs while an account is
 * logged in and the config gives a lock interval.
 */
public class TradeManager {
	private AccountInfo currentAccount;
	private final List<AccountInfo> sessions = new ArrayList<AccountInfo>();
	private final List<LoginAccount> loginAccounts = new ArrayList<LoginAccount>();

	public TradeManager() {
		for (int tradeType = 1; tradeType <= 4; tradeType++) {
			loginAccounts.add(new LoginAccount(tradeType, "7"));
		}
	}

	public AccountInfo getCurrentAccount() {
		return currentAccount;
	}

	public void setCurrentAccount(AccountInfo account) {
		currentAccount = account;
	}

	public boolean isIdleLockEnabled() {
		return currentAccount != null && WinnerApplication.getInstance().getConfig().getInt("trade_timeinterval") > 0;
	}

	/** Adds a logged-in account, replacing one of the same fund account and type; it becomes the current one. */
	public void addAccountInfo(AccountInfo account) {
		for (int i = 0; i < sessions.size(); i++) {
			AccountInfo old = sessions.get(i);
			if (old.getTradeType() == account.getTradeType() && old.getFundAccount().equals(account.getFundAccount())) {
				sessions.remove(i);
				break;
			}
		}
		sessions.add(account);
		currentAccount = account;
	}

	public List<AccountInfo> getSessionList() {
		return sessions;
	}

	/** Logs the current account out; the last remaining one, if any, becomes current. */
	public void logoutCurrentSession() {
		sessions.remove(currentAccount);
		currentAccount = sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
	}

	public List<LoginAccount> getLoginAccounts() {
		return loginAccounts;
	}

	/** The login kind of a trade type, or null. */
	public LoginAccount getLoginAccount(int tradeType) {
		for (LoginAccount account : loginAccounts) {
			if (account.getTradeType() == tradeType) return account;
		}
		return null;
	}

	/** No experience (trial) login exists in this build: a session is never in experience mode. */
	public boolean isExperienceMode() {
		return false;
	}

	public boolean isLoggedIn() {
		return currentAccount != null;
	}
}
