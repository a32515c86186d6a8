package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

/**
 * The search button of the lending target list: queries again with the typed code.
 */
final class StocksSearchClickListener implements View.OnClickListener {
	final CreditStocksObjectActivity activity;

	StocksSearchClickListener(CreditStocksObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.sendRequest();
	}
}
