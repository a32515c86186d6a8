package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The conversion amount as typed: a new amount clears a risk confirm of an earlier one.
 */
final class AmountWatcher implements TextWatcher {
	private final FundPanHouZhuanHuanActivity activity;

	AmountWatcher(FundPanHouZhuanHuanActivity activity) {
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
		activity.dialogState = -1;
	}
}
