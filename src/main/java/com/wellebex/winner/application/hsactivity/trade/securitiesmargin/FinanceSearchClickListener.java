package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

/**
 * The search button of the financing target list: queries again with the typed code.
 */
final class FinanceSearchClickListener implements View.OnClickListener {
	final CreditFinanceObjectActivity activity;

	FinanceSearchClickListener(CreditFinanceObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.sendRequest();
	}
}
