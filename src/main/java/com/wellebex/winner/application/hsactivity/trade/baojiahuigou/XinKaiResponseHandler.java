/*
 * Sorts the new-repo screen's trade answers by function id. A 7735 answer is wrapped, stored as
 * the current account's variety list and passed to showPinZhongData. A 7703 answer goes to
 * showResultOnUiThread, and other ids are dropped. onReset closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The answers of the new-repo screen: the variety list (7735), kept in the session and shown, and
 * the new trade's (7703).
 */
final class XinKaiResponseHandler extends TradeResponseHandler {
	final XinKaiHuiGouActivity activity;

	XinKaiResponseHandler(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		RequestPacket data = new RequestPacket(response.getData());
		if (response.getFunctionId() == 7735) {
			// The list is stored before it is shown, so PreOrderStateChecker.getStateFlag reads
			// buy flags from this same answer.
			WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setPinZhongDataSet(data);
			XinKaiHuiGouActivity.showPinZhongData(activity, data);
		} else if (response.getFunctionId() == 7703) {
			XinKaiHuiGouActivity.showResultOnUiThread(activity, data);
		}
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
