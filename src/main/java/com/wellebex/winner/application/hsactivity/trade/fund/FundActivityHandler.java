package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the answers of a fund screen's requests to its onMessage, on the main thread.
 */
class FundActivityHandler extends Handler {
	private final AbstractFundActivity activity;

	FundActivityHandler(AbstractFundActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg);
	}
}
