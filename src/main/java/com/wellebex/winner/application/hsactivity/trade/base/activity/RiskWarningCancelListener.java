package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Cancel of the risk-warning notice: no order goes out.
 */
final class RiskWarningCancelListener implements DialogInterface.OnClickListener {
	final EntrustActivity activity;

	RiskWarningCancelListener(EntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
