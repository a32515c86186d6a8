package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/** Cancels the agreed transfer's confirmation: nothing is sent. */
final class ShareTransferCancelListener implements DialogInterface.OnClickListener {
	ShareTransferCancelListener(ShareTransferEachBuyActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
