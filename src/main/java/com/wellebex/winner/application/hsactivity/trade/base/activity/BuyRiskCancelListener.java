package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Cancel of the risk-warning agreement: no order goes out.
 */
final class BuyRiskCancelListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	BuyRiskCancelListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
