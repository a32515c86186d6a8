package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Close button of the notice that the account has no bank for 银证转账: the transfer page has
 * nothing to do, so it closes.
 */
final class NoTransferBankCloseListener implements DialogInterface.OnClickListener {
	final TransferResultTask task;

	NoTransferBankCloseListener(TransferResultTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.handler.activity.finish();
	}
}
