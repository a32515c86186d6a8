package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the order-entry pages that sign an agreement first (cultural exchange): direction,
 * query and entrust function ids, the price limit and input checks, and the answers to
 * responseHandler, which reach handleResponse.
 */
public abstract class EntrustProtocolActivity extends TradeAbstractActivity {
	protected int queryFunctionId;
	protected int entrustFunctionId;
	protected int tradeDirection;
	protected String tradeAction;

	protected TradeResponseHandler responseHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			EntrustProtocolActivity.this.handleResponse((ResponseMessage) msg.obj);
		}

		@Override
		public void onReset() {
			dismissProgressDialog();
		}
	};

	protected void setTradeDirection(int direction, String action) {
		tradeDirection = direction;
		tradeAction = action;
	}

	/** An answer; true when handled. */
	protected boolean handleResponse(ResponseMessage response) {
		return false;
	}

	/** The warning for a price outside the limits, or null. */
	protected String checkPriceLimit(String price) {
		return null;
	}

	protected boolean validateInput() {
		return true;
	}

	/** Sends the order. */
	protected void submitOrder() {
	}

	protected void onEntrustResult(ResponseMessage response) {
	}
}
