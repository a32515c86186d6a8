package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/** The choice of an order closed without one: a later query may open it again. */
final class EntrustChoiceCancelListener implements DialogInterface.OnCancelListener {
	private final ShareTransferEachBuyActivity activity;

	EntrustChoiceCancelListener(ShareTransferEachBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ShareTransferEachBuyActivity.clearChoiceDialogOpen(activity);
	}
}
