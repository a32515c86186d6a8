package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the answer of a password change and hands it to a PasswordChangeResultTask on the main
 * thread.
 */
final class PasswordChangeHandler extends Handler {
	final PasswordActivity activity;

	PasswordChangeHandler(PasswordActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.runOnUiThread(new PasswordChangeResultTask(this, Message.obtain(msg)));
	}
}
