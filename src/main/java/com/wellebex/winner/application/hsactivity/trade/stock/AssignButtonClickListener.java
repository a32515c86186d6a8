/*
 * Only opens the page's registration confirmation through its static helper. The tap itself sends
 * no request and leaves that to the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * The registration button: asks for confirmation first.
 */
final class AssignButtonClickListener implements View.OnClickListener {
	final AssignTradeActivity activity;

	AssignButtonClickListener(AssignTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AssignTradeActivity.showConfirmDialog(activity);
	}
}
