package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * 重试 on the futures menu's error dialog: queries the trade codes again.
 */
final class FuturesTradePositiveListener implements DialogInterface.OnClickListener {
	private final FuturesTradeActivity activity;

	FuturesTradePositiveListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog();
		TradeRequestSender.requestAccountInfo(new FuturesTradeHandler(activity), 2);
	}
}
