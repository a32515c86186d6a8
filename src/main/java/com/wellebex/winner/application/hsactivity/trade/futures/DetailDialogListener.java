package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * Either button of the record detail's dialogs closes the dialog.
 */
final class DetailDialogListener implements DialogInterface.OnClickListener {
	private final FuturesDetailActivity activity;

	DetailDialogListener(FuturesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
