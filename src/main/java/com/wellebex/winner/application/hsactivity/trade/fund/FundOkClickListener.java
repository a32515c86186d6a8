package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The OK button of a fund screen: the screen's onViewClick checks the input and asks to confirm.
 */
final class FundOkClickListener implements View.OnClickListener {
	private final AbstractFundActivity activity;

	FundOkClickListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
