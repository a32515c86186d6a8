package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/** A typed price of a looked-up product prices the earnest money again. */
final class PriceChangeListener implements StockCodeQueryListener {
	final PriceEntrustView view;

	PriceChangeListener(PriceEntrustView view) {
		this.view = view;
	}

	@Override
	public void onCodeChanged(CharSequence price) {
		if (!view.resetting && view.stockInfo != null && view.selectionListener != null) {
			view.selectionListener.savePrice(price.toString());
		}
	}
}
