package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "关闭" in the cancel result: lists the orders again.
 */
final class WithdrawResultDismissListener implements DialogInterface.OnClickListener {
	private final FundWithdrawActivity activity;

	WithdrawResultDismissListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendRequest();
	}
}
