package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * 返回 on the futures menu's error dialog: leaves the menu.
 */
final class FuturesTradeNegativeListener implements DialogInterface.OnClickListener {
	private final FuturesTradeActivity activity;

	FuturesTradeNegativeListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
