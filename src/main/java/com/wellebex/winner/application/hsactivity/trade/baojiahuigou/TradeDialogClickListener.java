package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/** The button of the new-repo screen's message dialogs: closes the dialog. */
final class TradeDialogClickListener implements DialogInterface.OnClickListener {
	final XinKaiHuiGouActivity activity;

	TradeDialogClickListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
