package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.watcher.AfterTextWatcher;

/** Amounts are whole shares: what is typed from a decimal point on is cut. */
final class AmountWatcher extends AfterTextWatcher {
	AmountWatcher(NewthridmarketEntrustBaseActivity activity) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int point = s.toString().indexOf('.');
		if (point >= 0) {
			s.delete(point, s.length());
		}
	}
}
