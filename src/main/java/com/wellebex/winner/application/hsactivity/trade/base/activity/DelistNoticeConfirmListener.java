package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * OK of the notice that a delisting stock takes no order.
 */
final class DelistNoticeConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	DelistNoticeConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
