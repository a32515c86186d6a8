/*
 * Clears the entry form through resetForm and then calls refreshView, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * 重置委托输入
 *
 */
final class ResetClickListener implements View.OnClickListener {

	final NewthridmarketConfirmBuySellActivity activity;

	ResetClickListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.resetForm();
		activity.refreshView();
	}
}
