/*
 * Closes the cancel confirmation without sending anything; the page's chosen index is left as it
 * was.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Keeps the order: the dialog just closes.
 */
final class WithdrawNegativeListener implements DialogInterface.OnClickListener {
	/**
	 * Held, but the click never reads it.
	 */
	final NewthridmarketWeiTuoCheDanActivity activity;

	WithdrawNegativeListener(NewthridmarketWeiTuoCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
