package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel in a fund screen's confirm dialog: nothing is sent.
 */
final class FundNegativeDialogListener implements DialogInterface.OnClickListener {
	private final AbstractFundActivity activity;

	FundNegativeDialogListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pendingLoad = false;
		dialog.dismiss();
	}
}
