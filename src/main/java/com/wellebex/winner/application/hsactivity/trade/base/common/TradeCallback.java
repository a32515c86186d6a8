package com.wellebex.winner.application.hsactivity.trade.base.common;

/**
 * Told when an order page's helper has its answer, to load the page's data again.
 */
public interface TradeCallback {
	void onReload();
}
