package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.quotecell.LoginHelper;

/**
 * Sends the user to the trade login before a my-stocks upload.
 */
final class UploadLoginListener implements DialogInterface.OnClickListener {
	final MyStockActivity activity;

	UploadLoginListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoginHelper.gotoLogin(activity);
	}
}
