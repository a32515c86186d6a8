/*
 * Answers the negative button of the fund cancel confirmation by only closing the dialog, so no
 * request is sent and nothing on the activity changes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel in the cancel confirm: the order stays.
 */
final class WithdrawDialogNegativeListener implements DialogInterface.OnClickListener {
	private final FundWithdrawActivity activity;

	WithdrawDialogNegativeListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity's selectedIndex keeps the last tapped row until another row's 撤单 sets it
		// again.
		dialog.dismiss();
	}
}
