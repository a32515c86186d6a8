package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the order-entry pages: direction and entrust function id, the input check and submit,
 * and the answers to tradeHandler, which reach handleResponse.
 */
public abstract class EntrustActivity extends TradeAbstractActivity {
	/** The function id of the order request. */
	protected int entrustFunctionId;
	/** The entrust direction ("1" buy, "2" sell) and its action text. */
	protected int tradeDirection;
	protected String tradeAction;

	protected TradeResponseHandler tradeHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			EntrustActivity.this.handleResponse((ResponseMessage) msg.obj);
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

	/** True when the input may be sent. */
	protected boolean validateInput() {
		return true;
	}

	/** Sends the order. */
	protected void submitEntrust() {
	}

	/** Queries what may be ordered at the price. */
	protected void submitOrder(String price) {
	}

	protected void onPriceChanged(String price) {
	}
}
