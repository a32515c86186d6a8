package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Drops the my-stocks download that needed a trade login.
 */
final class DownloadLoginCancelListener implements DialogInterface.OnClickListener {
	final MyStockActivity activity;

	DownloadLoginCancelListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
