/*
 * Passes the confirm click of the account-opening summary to the activity's submitAccountOpen; the
 * listener reads neither the dialog nor the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "确定" in the TA account-opening summary: sends the request.
 */
final class AccountOpenConfirmListener implements DialogInterface.OnClickListener {
	private final FundEtcContractAccountOpenActivity activity;

	AccountOpenConfirmListener(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitAccountOpen();
	}
}
