package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Close button of the notice that the account has no transfer bank: the page closes.
 */
final class BankDialogCloseListener implements DialogInterface.OnClickListener {
	final android.app.Activity activity;

	BankDialogCloseListener(android.app.Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
