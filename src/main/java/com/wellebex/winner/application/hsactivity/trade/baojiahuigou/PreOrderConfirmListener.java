package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/** Confirms an early-repurchase reservation that asks for no date: operation "0", no date. */
final class PreOrderConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	PreOrderConfirmListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TiQianGouHuiYuYueChaXunActivity.sendPreOrder(activity, "0", null);
	}
}
