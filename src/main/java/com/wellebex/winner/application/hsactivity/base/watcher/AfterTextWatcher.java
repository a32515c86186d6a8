package com.wellebex.winner.application.hsactivity.base.watcher;

import android.text.TextWatcher;

/** A text watcher that acts only after a change (afterTextChanged); before and during a change it does nothing. */
public abstract class AfterTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
