/*
 * Cancel button of the stock-delete dialog: it only dismisses the dialog, so the ticked stocks and
 * the activity stay as they were.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Keeps the ticked stocks.
 */
final class StockDeleteCancelListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;

	StockDeleteCancelListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
