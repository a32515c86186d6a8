/*
 * On the positive button of the cancel dialog, closes the dialog and has
 * TiQianGouHuiYuYueCheXiaoChaXunActivity send a cancel request with the argument "1".
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {	
	final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;

	DialogConfirmListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TiQianGouHuiYuYueCheXiaoChaXunActivity.sendCancelRequest(activity, "1");
	}
	
}
