package com.wellebex.winner.quotecell;

/** Told once the logged-in account's holder accounts are known. */
public interface AccountLoadListener {
	void onAccountsLoaded();
}
