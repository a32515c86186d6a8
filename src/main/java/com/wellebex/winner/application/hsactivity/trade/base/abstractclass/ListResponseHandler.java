/*
 * Routes network answers for a list page: each answer first closes the page's progress dialog,
 * then its raw bytes and function id go to handleResponse; a reset only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Hands a list page's answers to its handleResponse, after closing the progress dialog.
 */
final class ListResponseHandler extends TradeResponseHandler {
	private final TradeAbstractListActivity activity;

	ListResponseHandler(TradeAbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		// The cast expects msg.obj to hold a ResponseMessage.
		ResponseMessage response = (ResponseMessage) msg.obj;
		activity.handleResponse(response.getData(), response.getFunctionId());
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
