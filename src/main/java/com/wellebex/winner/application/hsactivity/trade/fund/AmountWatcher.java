package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.watcher.AfterTextWatcher;

/**
 * The conversion amount as typed: a new amount clears a risk confirm of an earlier one.
 */
final class AmountWatcher extends AfterTextWatcher {
	private final FundPanHouZhuanHuanActivity activity;

	AmountWatcher(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.dialogState = -1;
	}
}
