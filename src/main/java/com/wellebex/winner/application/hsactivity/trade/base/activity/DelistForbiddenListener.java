package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * OK of the notice that a delisting stock takes no order.
 */
final class DelistForbiddenListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	DelistForbiddenListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
