/*
 * Handles the cancel button of the account-opening summary by dismissing that dialog;
 * submitAccountOpen is not called on this path.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "取消" in the TA account-opening summary: nothing is sent.
 */
final class AccountOpenCancelListener implements DialogInterface.OnClickListener {
	private final FundEtcContractAccountOpenActivity activity;

	AccountOpenCancelListener(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
