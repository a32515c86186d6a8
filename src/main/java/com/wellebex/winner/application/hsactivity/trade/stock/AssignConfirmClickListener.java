/*
 * Builds and sends the designated-trading order once the confirmation is accepted, behind a
 * progress dialog, with the answer going to the page's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * OK of the registration confirmation: sends the designated-trading order, code 799999 on the
 * Shanghai exchange ("1") with the Shanghai holder account, amount 1 at price 1.
 */
final class AssignConfirmClickListener implements DialogInterface.OnClickListener {
	final AssignTradeActivity activity;

	AssignConfirmClickListener(AssignTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		LofEntrustRequest request = new LofEntrustRequest();
		// Row 0 of the session's stock accounts holds exchange types and row 1 the accounts. If
		// several Shanghai accounts exist, the last one wins; with none, the account is never set.
		for (int i = 0; i < accounts[0].length; i++) {
			if ("1".equals(accounts[0][i].toString())) request.setStockAccount(accounts[1][i].toString());
		}
		request.setExchangeType("1");
		request.setStockCode("799999");
		request.setEntrustAmount("1");
		request.setEntrustPrice("1");
		// Direction "1" and property "0" are fixed, like the code, amount and price above.
		request.setEntrustBs("1");
		request.setEntrustProp("0");
		activity.showProgressDialog();
		TradeRequestSender.sendRequest(request, activity.handler, false);
	}
}
