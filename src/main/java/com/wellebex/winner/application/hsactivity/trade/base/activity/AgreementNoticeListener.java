package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * OK of the notice that signing is not possible here (the entrust was already reset).
 */
final class AgreementNoticeListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	AgreementNoticeListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
