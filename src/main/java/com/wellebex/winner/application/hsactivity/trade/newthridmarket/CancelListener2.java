/*
 * The cancel button closes the confirmation dialog, so the built order is dropped without being
 * sent.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/** Cancels the order's confirmation: nothing is sent. */
final class CancelListener2 implements DialogInterface.OnClickListener {
	/**
	 * The activity is not kept.
	 */
	CancelListener2(NewthridmarketEntrustBaseActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
