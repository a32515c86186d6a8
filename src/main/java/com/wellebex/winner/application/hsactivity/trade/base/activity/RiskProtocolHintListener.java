package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * OK of the hint that the delisting risk agreement cannot be signed here: no order goes out.
 */
final class RiskProtocolHintListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	RiskProtocolHintListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust(true);
	}
}
