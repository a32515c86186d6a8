package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Close button of the bank balance error notice: the notice closes and the page stays for another try.
 */
final class BankErrorDialogListener implements DialogInterface.OnClickListener {
	final BankBalanceResultRunnable runnable;

	BankErrorDialogListener(BankBalanceResultRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
