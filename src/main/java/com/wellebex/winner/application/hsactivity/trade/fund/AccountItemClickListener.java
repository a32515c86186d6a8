/*
 * Handles a tap on a company row in FundMoreAccountActivity. It points listData at the tapped row
 * and asks for confirmation in a dialog whose OK button runs OpenAccountConfirmListener. The
 * dialog is built once, titled from the page title for the activity's id, and kept in
 * accountDialog, so later taps reuse it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class AccountItemClickListener implements View.OnClickListener {
	final FundMoreAccountActivity activity;

	AccountItemClickListener(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The row tag must be an Integer row index. It is stored in pendingState and selects the
		// listData row read on confirm.
		activity.pendingState = ((Integer) v.getTag()).intValue();
		// If listData is null, the tap only records pendingState and no dialog appears.
		if (activity.listData != null) {
			activity.listData.setIndex(activity.pendingState);
			if (activity.accountDialog == null) {
				String functionName = WinnerApplication.getInstance().getPageTitles().getTitle(activity.getActivityId());
				activity.accountDialog = new AlertDialog.Builder(activity)
						.setTitle(functionName).setMessage("确认开户?").setPositiveButton(
								android.R.string.ok,
								new OpenAccountConfirmListener(this)).setNegativeButton(android.R.string.cancel, null).show();
			}
			// A dialog just built here is already showing, so this only reshows a reused dialog
			// that was hidden.
			if (activity.accountDialog != null && !activity.accountDialog.isShowing()) {
				activity.accountDialog.show();
			}
		}
	}
 }
