/*
 * Sends the withdrawal for the row selected in tradeData when the positive dialog button is
 * pressed. The request uses that row's entrust_no and allot_no, and the reply goes to the
 * activity's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

import com.wellebex.sdk.model.packet.trade.credit.loan.LoanWithdrawPacket;
import com.wellebex.winner.network.TradeRequestSender;

final class WithdrawConfirmListener implements android.content.DialogInterface.OnClickListener {

	final LoanWithdrawActivity activity;

	WithdrawConfirmListener(LoanWithdrawActivity loanwithdrawactivity) {
		activity = loanwithdrawactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is DialogInterface.BUTTON_POSITIVE, so any other button value does nothing here.
		if (which == -1) {
			String s = activity.tradeData.getString("entrust_no");
			if (s != null && s.trim().length() > 0) {
				activity.showProgressDialog();
				LoanWithdrawPacket request = new LoanWithdrawPacket();
				request.setEntrustNo(s);
				request.setAllotNo(activity.tradeData.getString("allot_no"));
				TradeRequestSender.sendRequest(request, activity.responseHandler, false);
			} else {
				// A blank or missing entrust_no sends nothing and only shows an error.
				activity.showMessage("数据错误！缺少委托号");
			}
		}
	}
}
