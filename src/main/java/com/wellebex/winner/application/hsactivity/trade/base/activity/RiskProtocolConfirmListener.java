package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Agreement to the delisting risk agreement: it is checked with the server (262).
 */
final class RiskProtocolConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	RiskProtocolConfirmListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryEntrustStatus();
	}
}
