/*
 * Sends the fund cancel for the row chosen in the confirmation. The fund company, order number,
 * code and amount come from the activity's shared trade data, and the answer goes to the
 * activity's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * OK in the cancel confirm: cancels the selected order (7404).
 */
final class WithdrawDialogPositiveListener implements DialogInterface.OnClickListener {
	private final FundWithdrawActivity activity;

	WithdrawDialogPositiveListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Points the shared tradeData back at the row the click listener stored, so the fields
		// read below come from that row wherever its cursor was left.
		activity.tradeData.setIndex(activity.selectedIndex);
		activity.showProgressDialog();
		TradeRequestSender.withdrawFund(activity.tradeData.getString("fund_company"), activity.tradeData.getString("entrust_no"),
				activity.tradeData.getString("fund_code"), activity.tradeData.getString("amount"), activity.responseHandler);
	}
}
