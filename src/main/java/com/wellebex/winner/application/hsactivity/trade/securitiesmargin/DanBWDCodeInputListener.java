package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/**
 * The code field: a full six-digit code is looked up; a shorter one clears the stock.
 */
final class DanBWDCodeInputListener implements StockCodeQueryListener {
	final DanBWDActivity activity;

	DanBWDCodeInputListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSearchTextChanged(CharSequence code) {
		DanBWDActivity.clearStockInfo(activity);
		if (code.length() == 6) {
			activity.queryStockCode(code.toString());
		} else {
			DanBWDActivity.resetStockInput(activity);
		}
	}
}
