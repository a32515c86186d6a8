/*
 * Adapts the stock-code query callback to the LOF purchase/redeem activity: each changed code goes
 * straight to the activity's onCodeChanged, with no filtering or state of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/** Passes the LOF screen's typed code to the activity. */
final class LofQueryResultListener implements StockCodeQueryListener {
	final OTLofFundPurchaseRedeemActivity activity;

	LofQueryResultListener(OTLofFundPurchaseRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		activity.onCodeChanged(code);
	}
}
