package com.wellebex.winner.application.hsactivity.base.listener;

/**
 * Told when the typed security code changes.
 */
public interface StockCodeQueryListener {
	void onCodeChanged(CharSequence code);
}
