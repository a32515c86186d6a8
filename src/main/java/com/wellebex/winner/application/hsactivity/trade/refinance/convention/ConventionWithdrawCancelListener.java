package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

/**
 * The cancel button of the withdraw confirmation: closes the dialog and sends nothing.
 */
final class ConventionWithdrawCancelListener implements DialogInterface.OnClickListener {
	final ConventionWithdrawActivity activity;

	ConventionWithdrawCancelListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
