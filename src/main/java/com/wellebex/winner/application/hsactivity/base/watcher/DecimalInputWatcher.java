package com.wellebex.winner.application.hsactivity.base.watcher;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/**
 * Watches a code or number field: keeps at most maxLength characters and decimals places after a
 * point, cutting what is typed beyond, and tells the listener the text after each change.
 */
public class DecimalInputWatcher extends AfterTextWatcher {
	private final int decimals;
	private final int maxLength;
	private StockCodeQueryListener listener;

	public DecimalInputWatcher(int decimals, int maxLength) {
		this.decimals = decimals;
		this.maxLength = maxLength;
	}

	public void setListener(StockCodeQueryListener listener) {
		this.listener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int point = s.toString().indexOf('.');
		int end = Math.min(maxLength, point >= 0 ? point + 1 + decimals : s.length());
		if (s.length() > end) {
			s.delete(end, s.length());
			return;
		}
		if (listener != null) {
			listener.onCodeChanged(s);
		}
	}
}
