package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The code field: a full six-digit code is looked up; a shorter one clears the stock.
 */
final class DanBWDCodeInputListener implements StockCodeQueryListener {
	final DanBWDActivity activity;

	DanBWDCodeInputListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCodeChanged(CharSequence code) {
		DanBWDActivity.clearStockInfo(activity);
		if (code.length() == 6) {
			TradeRequestSender.queryCode(activity.eventHandler, 4, code.toString());
		} else {
			DanBWDActivity.resetStockInput(activity);
		}
	}
}
