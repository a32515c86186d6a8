package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

/** The cancel screen's "取消" answer: closes the dialog and sends nothing. */
final class SsccCancelDialogListener implements DialogInterface.OnClickListener {
	final SSCCActivity activity;

	SsccCancelDialogListener(SSCCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
