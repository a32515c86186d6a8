package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/** Confirms an early-repurchase reservation on the date in the dialog's date field: operation "0". */
final class PreOrderDateConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	PreOrderDateConfirmListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TiQianGouHuiYuYueChaXunActivity.sendPreOrder(activity, "0", activity.dateInput.getText().toString());
	}
}
