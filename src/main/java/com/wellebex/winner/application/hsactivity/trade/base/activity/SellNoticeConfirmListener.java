package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * OK of the notice that signing the delisting agreement is not possible here (the entrust was already reset).
 */
final class SellNoticeConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	SellNoticeConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
