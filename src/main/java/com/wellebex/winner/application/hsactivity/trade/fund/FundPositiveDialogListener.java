package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * OK in a fund screen's confirm dialog: queries the fund again; its answer runs refreshFundView,
 * which sends the order.
 */
final class FundPositiveDialogListener implements DialogInterface.OnClickListener {
	private final AbstractFundActivity activity;

	FundPositiveDialogListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pendingLoad = true;
		TradeRequestSender.queryFundInfo(activity.fundCodeEdit.getText().toString(), activity.requestHandler);
	}
}
