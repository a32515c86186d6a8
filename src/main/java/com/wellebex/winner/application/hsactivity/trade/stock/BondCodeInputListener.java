package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The bond code of the bond-to-stock screen changed: a full six-digit code is looked up (217) for
 * its exchange type; any other edit forgets the one found.
 */
final class BondCodeInputListener implements StockCodeQueryListener {
	final BondToStockActivity activity;

	BondCodeInputListener(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		activity.tradeType = null;
		if (code.length() == 6) {
			TradeRequestSender.queryCode(activity.handler, 4, code.toString());
		}
	}
}
