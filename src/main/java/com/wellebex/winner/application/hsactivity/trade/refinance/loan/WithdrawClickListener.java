/*
 * Handles a tap on a row's withdraw button. The row index is taken from the view's tag, stored on
 * the activity and used to select that row in tradeData. A confirm dialog then asks the user,
 * showing the row's entrust_no when it is not blank.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.view.View;

final class WithdrawClickListener implements android.view.View.OnClickListener {
	final LoanWithdrawActivity activity;

	WithdrawClickListener(LoanWithdrawActivity loanwithdrawactivity) {
		activity = loanwithdrawactivity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must hold an Integer row index; a missing tag or a tag of another type throws
		// here.
		activity.selectedPosition = ((Integer) v.getTag()).intValue();
		activity.tradeData.setIndex(activity.selectedPosition);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setTitle("提示");
		String s = activity.tradeData.getString("entrust_no");
		if (s != null && s.trim().length() > 0)
			s = (new StringBuilder("是否撤单? 委托号：")).append(s).toString();
		else
			s = "是否撤单?";
		builder.setMessage(s);
		builder.setPositiveButton("确定", activity.getPositiveListener());
		builder.setNegativeButton("取消", activity.getPositiveListener());
		builder.show();
	}
}
