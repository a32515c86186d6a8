/*
 * Dialog button listener that re-sends the balance query by clicking the activity's submit button,
 * then calls disableRetry on the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class BankRefreshListener implements DialogInterface.OnClickListener
{
	final BankPostBalanceActivity activity;

	BankRefreshListener(BankPostBalanceActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.activity.submitButton.performClick();
		BankPostBalanceActivity.disableRetry(this.activity);
	}
}
