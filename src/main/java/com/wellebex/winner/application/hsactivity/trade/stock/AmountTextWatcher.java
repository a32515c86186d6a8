package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the fund split's amount; the amount is read when the split is submitted. */
final class AmountTextWatcher implements TextWatcher {
	final FundSplitActivity activity;

	AmountTextWatcher(FundSplitActivity activity) {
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
	}
}
