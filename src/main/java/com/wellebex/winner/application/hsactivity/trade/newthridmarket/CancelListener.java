package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 对话框取消时重置标志位
 */
final class CancelListener implements DialogInterface.OnCancelListener {

	final NewthridmarketConfirmBuySellActivity activity;

	CancelListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when the dialog is cancelled.
	 * <p>
	 * If the dialog is cancelled explicitly using {@link Dialog#cancel()},
	 * {@link Dialog#dismiss()}, or
	 * {@link DialogInterface#dismiss()}, then this callback will not be
	 * invoked.
	 * 
	 * @param dialog
	 *            The dialog that was cancelled will be passed into the method.
	 */
	@Override
	public final void onCancel(DialogInterface dialog) {
		// Dismiss does not reach here, so after a dismiss only ChooseItemListener clears the flag
		// that blocks BuySellClickListener.
		NewthridmarketConfirmBuySellActivity.resetSubmitting(activity);
	}
}
