package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Takes the answers of the LOF purchase/redeem screen and hands each to a LofTradeResponseTask on the main thread. */
final class LofHandler extends Handler {
	final OTLofFundPurchaseRedeemActivity activity;

	LofHandler(OTLofFundPurchaseRedeemActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.runOnUiThread(new LofTradeResponseTask(this, Message.obtain(msg)));
	}
}
