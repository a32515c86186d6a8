package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

/** Amounts are whole shares: what is typed from a decimal point on is cut. */
final class AmountWatcher implements TextWatcher {
	AmountWatcher(NewthridmarketEntrustBaseActivity activity) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int point = s.toString().indexOf('.');
		if (point >= 0) {
			s.delete(point, s.length());
		}
	}
}
