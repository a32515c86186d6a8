/*
 * Cancel button of the product-delete dialog: it only dismisses the dialog, so the ticked products
 * and the activity stay as they were.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Keeps the ticked products.
 */
final class ProductDeleteCancelListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;

	ProductDeleteCancelListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
