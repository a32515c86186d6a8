package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Hands a configurable page's answers to its onPacketReceived, after closing the progress dialog.
 */
final class PageResponseHandler extends TradeResponseHandler {
	private final AbstractTradePage page;

	PageResponseHandler(AbstractTradePage page) {
		this.page = page;
	}

	@Override
	public void handleResponse(Message msg) {
		page.dismissProgressDialog();
		page.onPacketReceived((ResponseMessage) msg.obj);
	}

	@Override
	public void onReset() {
		page.dismissProgressDialog();
	}
}
