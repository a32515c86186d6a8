package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the answers of the warrant screen's requests and hands each to a QuanZhengResultTask on
 * the main thread.
 */
final class QuanZhengHandler extends Handler {
	final QuanZhengActivity activity;

	QuanZhengHandler(QuanZhengActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.runOnUiThread(new QuanZhengResultTask(this, Message.obtain(msg)));
	}
}
