/*
 * Routes the e-contract account-opening answers by function id after hiding the progress dialog.
 * The details answer is stored as accountInfo and copied into the id type spinner and the id
 * number and mobile fields; the opening answer raises a result alert.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.protocol.base.model.packet.trade.econtract.EtcAccountInfoQuery;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.Arrays;

/**
 * The TA account opening's answers: the client's e-contract details (28591) fill the id type, id
 * number and mobile; the opening (28592) shows its result.
 */
final class AccountOpenResultListener extends TradeResponseHandler {
	private final FundEtcContractAccountOpenActivity activity;

	AccountOpenResultListener(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		// Hidden before branching, so the spinner also stops for an answer that matches neither
		// id.
		activity.dismissProgressDialog();
		if (response.getFunctionId() == 28591) {
			activity.accountInfo = new EtcAccountInfoQuery(response.getData());
			// An id kind missing from idTypeCodes gives indexOf -1, which Math.max raises to 0, so
			// the first spinner entry is selected.
			activity.cardTypeSpinner.setSelection(Math.max(0, Arrays.asList(FundEtcContractAccountOpenActivity.idTypeCodes)
					.indexOf(activity.accountInfo.getIdKind())));
			activity.cardNoEdit.setText(activity.accountInfo.getIdNo());
			activity.mobileEdit.setText(activity.accountInfo.getMobile());
		} else if (response.getFunctionId() == 28592) {
			new AlertDialog.Builder(activity).setTitle("开户结果").setMessage("开户申请已提交！")
					.setPositiveButton("确定", null).show();
		}
	}

	@Override
	public void onReset() {
		// A reset only hides the progress dialog and leaves the fields as they are.
		activity.dismissProgressDialog();
	}
}
