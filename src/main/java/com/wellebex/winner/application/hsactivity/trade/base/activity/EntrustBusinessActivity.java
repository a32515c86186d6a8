package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the "business delegate" order pages: the quote and price hooks that query the amount
 * available, and the answers to enableHandler, which reach handleResponse.
 */
public abstract class EntrustBusinessActivity extends TradeAbstractActivity {
	protected TradeResponseHandler enableHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			EntrustBusinessActivity.this.handleResponse((ResponseMessage) msg.obj);
		}
	};

	protected boolean handleResponse(ResponseMessage response) {
		return false;
	}

	/** The quote of the chosen code arrived. */
	protected void onQuoteChanged(String lastPrice, String buyPrice, String sellPrice, String upPrice, String downPrice) {
	}

	protected void onPriceChanged(String price) {
	}

	protected void submitOrder(String price) {
	}
}
