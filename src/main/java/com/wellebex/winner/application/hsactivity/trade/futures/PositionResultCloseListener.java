/*
 * 关闭 on a close order's result dialog shows progress and queries the futures positions again, so
 * the list reflects the close. The answer goes to the same responseHandler that took the order.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * 关闭 on the close result: queries the positions again.
 */
final class PositionResultCloseListener implements DialogInterface.OnClickListener {
	private final FuturesChiCangActivity activity;

	PositionResultCloseListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog();
		TradeRequestSender.queryFuturesPositions(activity.responseHandler);
	}
}
