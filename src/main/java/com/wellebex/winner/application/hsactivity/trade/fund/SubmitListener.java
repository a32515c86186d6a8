/*
 * Passes a click on the submit button to the conversion screen's static validateAndSubmit with the
 * activity as argument; the view is not read.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The conversion screen's submit button.
 */
final class SubmitListener implements View.OnClickListener {
	private final FundPanHouZhuanHuanActivity activity;

	SubmitListener(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FundPanHouZhuanHuanActivity.validateAndSubmit(activity);
	}
}
