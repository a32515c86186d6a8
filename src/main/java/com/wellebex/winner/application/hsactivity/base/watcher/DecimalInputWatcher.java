package com.wellebex.winner.application.hsactivity.base.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/**
 * Watches a code or number field: keeps at most maxLength characters and decimals places after a
 * point, cutting what is typed beyond, and tells the listener the text after each change.
 */
public class DecimalInputWatcher implements TextWatcher {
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
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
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
