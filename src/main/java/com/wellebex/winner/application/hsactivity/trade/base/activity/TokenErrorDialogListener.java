package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Closes the token error notice and clears the failed attempt.
 */
final class TokenErrorDialogListener implements DialogInterface.OnClickListener {
	private final FzzqLoginActivity activity;

	TokenErrorDialogListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.resetLoginView();
	}
}
