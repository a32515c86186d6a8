package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Cancel on the margin home's error dialog: closes it and stays on the menu.
 */
final class NegativeDialogListener implements DialogInterface.OnClickListener {
	final MarginTradeActivity activity;

	NegativeDialogListener(MarginTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
