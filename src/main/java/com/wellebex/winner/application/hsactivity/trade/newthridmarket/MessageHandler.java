package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/** The answers of the new-third-market order form: errors to showError, the rest by function id to handleResponse. */
final class MessageHandler extends TradeResponseHandler {
	private final NewthridmarketEntrustBaseActivity activity;

	MessageHandler(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		activity.handleResponse(response.getFunctionId(), response.getData());
	}

	@Override
	public void handleError(ResponseMessage response) {
		activity.dismissProgressDialog();
		activity.showError(response);
	}
}
