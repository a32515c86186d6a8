/*
 * Confirm button of the product-delete dialog: it passes the held edit activity to
 * EditMyStockActivity.deleteSelected, and it does not dismiss the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Confirms the deletion of the ticked products.
 */
final class ProductDeleteConfirmListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;

	ProductDeleteConfirmListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditMyStockActivity.deleteSelected(activity);
	}
}
