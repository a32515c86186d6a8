package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Closes the trade-timeout notice; the login screen stays for a new login.
 */
final class OutOfTimeDialogListener implements DialogInterface.OnClickListener {
	private final FzzqLoginActivity activity;

	OutOfTimeDialogListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.passwordEdit.requestFocus();
	}
}
