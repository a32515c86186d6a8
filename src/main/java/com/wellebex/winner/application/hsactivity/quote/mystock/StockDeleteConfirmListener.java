/*
 * Confirm button of the stock-delete dialog: like the product one, it calls
 * EditMyStockActivity.deleteSelected with the held activity and leaves the dialog undismissed.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Confirms the deletion of the ticked stocks.
 */
final class StockDeleteConfirmListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;

	StockDeleteConfirmListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditMyStockActivity.deleteSelected(activity);
	}
}
