/*
 * Handles both reserved-cash answers, hiding the progress dialog first. A query answer shows its
 * amount and modify time; any other answer counts as a successful change, which clears the entry
 * field and queries again so the shown amount refreshes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.protocol.base.model.packet.trade.econtract.ReserveCashQuery;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The reserved cash's answers: the query (28596) fills the current amount and its time; a change
 * (28597) is reported and the amount queried again.
 */
final class ReserveCashResultListener extends TradeResponseHandler {
	private final FundEtcContractReserveCashActivity activity;

	ReserveCashResultListener(FundEtcContractReserveCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		activity.dismissProgressDialog();
		if (response.getFunctionId() == 28596) {
			ReserveCashQuery answer = new ReserveCashQuery(response.getData());
			activity.currentMoneyEdit.setText(answer.getReserveFund());
			activity.timeEdit.setText(answer.getModifyTime());
		} else {
			StringUtils.showToast("预留资金设置成功！");
			activity.clearModifyEdit();
			// The new query's answer returns through this listener's 28596 branch and refills the
			// amount and time.
			activity.queryReserveCash();
		}
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
