package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "取消" in the unsign confirm: no row is pending any more.
 */
final class FundEtcUnSignCancelListener implements DialogInterface.OnClickListener {
	private final FundEtcContractUnSignActivity activity;

	FundEtcUnSignCancelListener(FundEtcContractUnSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pendingPosition = -1;
	}
}
