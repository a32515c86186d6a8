package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Agreement to the risk-warning agreement: it is signed with the server (264).
 */
final class RiskWarningSignListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	RiskWarningSignListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestProtocolStatus();
	}
}
