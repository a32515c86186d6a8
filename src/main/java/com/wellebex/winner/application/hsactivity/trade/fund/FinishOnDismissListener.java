/*
 * Dialog button handler that sets both autoRefresh flags, so each list reloads on its next
 * onResume, then finishes the activity that owns the result dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnClickListener {
	final FundItemCancelResultDialog owner;

	FinishOnDismissListener(FundItemCancelResultDialog owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		FundWithdrawActivity.autoRefresh = true;
		FundTodayApplyActivity.autoRefresh = true;
		owner.owner.activity.finish();
	}
 }
