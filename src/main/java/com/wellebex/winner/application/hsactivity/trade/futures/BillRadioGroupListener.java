package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.RadioGroup;

/**
 * Switching between the day and the month statement clears the statement shown.
 */
final class BillRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
	private final BillActivity activity;

	BillRadioGroupListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.contentsWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		activity.confirmButton.setEnabled(false);
	}
}
