package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Cancel of the delisting risk agreement: no order goes out.
 */
final class RiskProtocolCancelListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	RiskProtocolCancelListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
