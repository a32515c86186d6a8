/*
 * Dialog button handler that calls the activity's onResultConfirmed first and only then dismisses
 * the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 确认提示后关闭对话框
 *
 */
final class DismissListener implements DialogInterface.OnClickListener {

	final NewthridmarketConfirmBuySellActivity activity;

	DismissListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.onResultConfirmed();
		dialog.dismiss();
	}
}
