package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the answer of the designated-trading registration and hands it to an
 * AssignResultRunnable on the main thread.
 */
final class AssignTradeHandler extends Handler {
	final AssignTradeActivity activity;

	AssignTradeHandler(AssignTradeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.runOnUiThread(new AssignResultRunnable(this, Message.obtain(msg)));
	}
}
