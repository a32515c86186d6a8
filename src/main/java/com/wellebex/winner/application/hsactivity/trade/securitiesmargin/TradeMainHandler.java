/*
 * Fills the current session account from the margin home page's queries. Any error becomes the
 * page's dialog 3, showing the server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Keeps the margin account's holder accounts (407) and credit assets (705) in the session; an
 * error shows the page's retry dialog.
 */
final class TradeMainHandler extends TradeResponseHandler {
	final MarginTradeActivity activity;

	TradeMainHandler(MarginTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		// The account is fetched again for each answer. Other function ids only close the progress
		// dialog.
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		if (response.getFunctionId() == 407) {
			account.setHolderAccounts(new RequestPacket(response.getData()));
		} else if (response.getFunctionId() == 705) {
			account.setMarginAssets(new RequestPacket(response.getData()));
		}
	}

	@Override
	public void handleError(ResponseMessage response) {
		activity.dismissProgressDialog();
		// The message is set on the page before showDialog(3), so it is in place when that dialog
		// appears.
		activity.defaultMessage = response.getErrorInfo();
		activity.showDialog(3);
	}
}
