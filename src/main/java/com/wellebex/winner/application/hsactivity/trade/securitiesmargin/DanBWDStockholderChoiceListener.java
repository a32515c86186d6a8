/*
 * Applies the tapped entry of the stockholder dialog. The field shows the whole entry, while the
 * page keeps only its account part as the stockholder account.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

import com.wellebex.winner.quotecell.AccountUtils;

/**
 * The chosen "market-account" entry becomes the ordinary stockholder account of the transfer.
 */
final class DanBWDStockholderChoiceListener implements DialogInterface.OnClickListener {
	final DanBWDActivity activity;
	final String[] accounts;

	/**
	 * The array must match the dialog's items, since which is used as an index into it.
	 */
	DanBWDStockholderChoiceListener(DanBWDActivity activity, String[] accounts) {
		this.activity = activity;
		this.accounts = accounts;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.ptStockAccountEdit.setText(accounts[which]);
		activity.stockholderAccount = AccountUtils.extractAccountNo(accounts[which]);
		dialog.dismiss();
	}
}
