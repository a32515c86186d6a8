package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * Retry on the margin home's error dialog: asks the holder accounts and credit assets again.
 */
final class PositiveDialogListener implements DialogInterface.OnClickListener {
	final MarginTradeActivity activity;

	PositiveDialogListener(MarginTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeMainHandler handler = new TradeMainHandler(activity);
		TradeRequestSender.queryHolderAccounts(handler, 3);
		TradeRequestSender.queryMarginAssets(handler);
	}
}
