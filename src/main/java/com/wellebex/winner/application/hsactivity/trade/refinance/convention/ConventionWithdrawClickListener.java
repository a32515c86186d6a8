/*
 * Handles a row's withdraw button. The view's Integer tag becomes selectedIndex and tradeData's
 * current row, then a confirmation dialog opens, showing entrust_no only when that field is
 * non-blank.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.app.AlertDialog;
import android.view.View;

final class ConventionWithdrawClickListener implements View.OnClickListener {
	final ConventionWithdrawActivity activity;

	ConventionWithdrawClickListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be an Integer; setting tradeData's index here is what lets the confirm
		// listener read this row's fields.
		activity.selectedIndex = ((Integer) v.getTag()).intValue();
		activity.tradeData.setIndex(activity.selectedIndex);
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle("\u63D0\u793A");
		String no = activity.tradeData.getString("entrust_no");
		b.setMessage(no != null && no.trim().length() > 0 ? "\u662F\u5426\u64A4\u5355? \u59D4\u6258\u53F7\uFF1A" + no
				: "\u662F\u5426\u64A4\u5355?");
		b.setPositiveButton("\u786E\u5B9A", activity.getPositiveListener());
		b.setNegativeButton("\u53D6\u6D88", activity.getPositiveListener());
		b.show();
	}

}
