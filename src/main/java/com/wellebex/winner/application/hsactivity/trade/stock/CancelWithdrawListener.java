package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * The cancel button of the withdraw confirmation: closes the dialog and sends nothing.
 */
final class CancelWithdrawListener implements DialogInterface.OnClickListener {
	final STWithdrawActivity activity;

	CancelWithdrawListener(STWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
