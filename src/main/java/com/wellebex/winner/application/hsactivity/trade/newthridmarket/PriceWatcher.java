package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.watcher.AfterTextWatcher;

/** A new price asks the maximum amount again (submitOrder) once the code is complete. */
final class PriceWatcher extends AfterTextWatcher {
	private final NewthridmarketEntrustBaseActivity activity;

	PriceWatcher(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.isCodeValid() && s.length() > 0) {
			activity.submitOrder();
		}
	}
}
