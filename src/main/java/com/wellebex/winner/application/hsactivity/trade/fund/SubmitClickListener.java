/*
 * Forwards a click on the form's OK button to the static FundOpenAccountActivity.submitOpenAccount
 * with the activity as argument; the clicked view is not read.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The OK button of the fund account-opening form.
 */
final class SubmitClickListener implements View.OnClickListener {
	private final FundOpenAccountActivity activity;

	SubmitClickListener(FundOpenAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FundOpenAccountActivity.submitOpenAccount(activity);
	}
}
