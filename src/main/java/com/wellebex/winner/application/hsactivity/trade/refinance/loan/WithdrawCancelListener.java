package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

/**
 * The cancel button of the withdraw confirmation: closes the dialog and sends nothing.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
	final LoanWithdrawActivity activity;

	WithdrawCancelListener(LoanWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
