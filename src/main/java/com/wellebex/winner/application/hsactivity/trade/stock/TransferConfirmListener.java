package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * OK button of the transfer page's warning dialog (a wrong currency or bank choice): it closes
 * the dialog, leaving the form to be corrected.
 */
final class TransferConfirmListener implements DialogInterface.OnClickListener {
	final BankSecuritiesActivity activity;

	TransferConfirmListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
