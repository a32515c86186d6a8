package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/** The fund split's submit button: checks the inputs and sends the split. */
final class FundSplitSubmitListener implements View.OnClickListener {
	final FundSplitActivity activity;

	FundSplitSubmitListener(FundSplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FundSplitActivity.submitSplit(activity);
	}
}
