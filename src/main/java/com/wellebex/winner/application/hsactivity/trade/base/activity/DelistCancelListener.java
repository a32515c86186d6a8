package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Cancel of the delisting notice: no order goes out.
 */
final class DelistCancelListener implements DialogInterface.OnClickListener {
	final EntrustActivity activity;

	DelistCancelListener(EntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
