package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

/** A new price asks the maximum amount again (submitOrder) once the code is complete. */
final class PriceWatcher implements TextWatcher {
	private final NewthridmarketEntrustBaseActivity activity;

	PriceWatcher(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.isCodeValid() && s.length() > 0) {
			activity.submitOrder();
		}
	}
}
