package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Drops the my-stocks upload that needed a trade login.
 */
final class UploadLoginCancelListener implements DialogInterface.OnClickListener {
	final MyStockActivity activity;

	UploadLoginCancelListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
