package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Closes the stockholder choice and leaves the account as it was.
 */
final class DanBWDStockholderCancelListener implements DialogInterface.OnClickListener {
	final DanBWDActivity activity;

	DanBWDStockholderCancelListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
