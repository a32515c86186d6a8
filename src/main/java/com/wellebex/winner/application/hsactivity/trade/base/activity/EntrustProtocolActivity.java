package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the order-entry pages that sign an agreement first (cultural exchange): the order form
 * of EntrustActivity (the stock form unless the page set its own layout), a limit order in the
 * page's direction, and responseHandler, which passes the answers of queries to handleResponse and
 * the order's answer (entrustFunctionId) to onEntrustResult. A page that refuses trading
 * (setTradeForbidden) sends no order until another security is chosen.
 */
public abstract class EntrustProtocolActivity extends EntrustActivity {
	private boolean tradeForbidden;

	protected TradeResponseHandler responseHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getFunctionId() == entrustFunctionId) {
				onEntrustResult(response);
			} else {
				EntrustProtocolActivity.this.handleResponse(response);
			}
		}

		@Override
		public void onReset() {
			dismissProgressDialog();
		}
	};

	protected void setTradeForbidden(boolean forbidden) {
		tradeForbidden = forbidden;
	}

	@Override
	protected void resetStockInfo(boolean clear) {
		tradeForbidden = false;
		super.resetStockInfo(clear);
	}

	/** Sends the form's limit order, unless trading is forbidden. */
	@Override
	protected void submitEntrust() {
		if (!tradeForbidden && validateInput()) {
			LofEntrustRequest order = new LofEntrustRequest();
			order.setExchangeType(entrustView.getExchangeType());
			order.setStockCode(entrustView.getStockCode());
			order.setEntrustPrice(entrustView.getPrice());
			order.setEntrustAmount(entrustView.getAmount());
			order.setEntrustProp("0");
			order.setStockAccount(entrustView.getStockAccount());
			sendEntrust(order);
		}
	}

	/** The answer to an order sent through responseHandler. */
	protected void onEntrustResult(ResponseMessage response) {
	}
}
