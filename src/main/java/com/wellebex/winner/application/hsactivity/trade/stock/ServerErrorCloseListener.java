package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Close button of a commerce transfer's server error: the dialog closes and the form stays as
 * typed.
 */
final class ServerErrorCloseListener implements DialogInterface.OnClickListener {
	final TransferResultTask task;

	ServerErrorCloseListener(TransferResultTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
