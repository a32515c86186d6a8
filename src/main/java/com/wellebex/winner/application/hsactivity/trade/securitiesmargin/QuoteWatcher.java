package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

/** The repay-mode listener of MarginXQHQActivity: a new mode refreshes the page (custom mode opens the contract selector). */
final class QuoteWatcher implements AdapterView.OnItemSelectedListener {
	private final MarginXQHQActivity activity;

	QuoteWatcher(MarginXQHQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.entrustView.resetContractView();
		activity.refreshView();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
