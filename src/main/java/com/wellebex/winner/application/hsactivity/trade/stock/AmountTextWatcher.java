package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.watcher.AfterTextWatcher;

/** Watches the fund split's amount; the amount is read when the split is submitted. */
final class AmountTextWatcher extends AfterTextWatcher {
	final FundSplitActivity activity;

	AmountTextWatcher(FundSplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
