package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Continue after the delisting notice: the delisting risk agreement comes next.
 */
final class DelistContinueListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	DelistContinueListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.signRiskProtocol();
	}
}
