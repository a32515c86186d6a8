package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the order-entry pages that sign an agreement first (cultural exchange): the order form
 * of EntrustActivity (the stock form unless the page set its own layout), a limit order in the
 * page's direction, and responseHandler, which passes the answers of queries to handleResponse and
 * the order's answer (entrustFunctionId) to onEntrustResult, the list query's (queryFunctionId) to
 * showQueryResult. A page that refuses trading
 * (setTradeForbidden) sends no order until another security is chosen.
 */
public abstract class EntrustProtocolActivity extends EntrustActivity {
	private boolean tradeForbidden;
	/** The rows of the page's list query (queryFunctionId), shown in the list protocol_quote_list. */
	protected RequestPacket queryResult;

	protected TradeResponseHandler responseHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getFunctionId() == entrustFunctionId) {
				onEntrustResult(response);
			} else if (response.getFunctionId() == queryFunctionId) {
				showQueryResult(new RequestPacket(response.getData()));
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

	/** Shows the rows of the list query: code, name, kind, price, amount and agreement number. */
	protected void showQueryResult(RequestPacket result) {
		queryResult = result;
		ProtocolQuoteList.show(this, result);
	}

	/** Asks what the page shows after an order's result; the buy pages ask their agreement status. */
	protected void queryEntrustStatus() {
	}

	/** Sends the confirmed order through responseHandler, whose answer reaches onEntrustResult. */
	@Override
	protected void executeEntrust(RequestPacket packet) {
		if (packet.getString("entrust_bs") == null) {
			packet.setParam("entrust_bs", tradeDirection == 0 ? "1" : "2");
		}
		showProgressDialog();
		TradeRequestSender.sendRequest(packet, responseHandler, false);
	}

	/** The answer to an order: by default its entrust number, then the form is reset. */
	protected void onEntrustResult(ResponseMessage response) {
		new AlertDialog.Builder(this).setTitle(getPageTitle()).setMessage("委托成功，委托编号：" + parseEntrustNo(response))
				.setPositiveButton("确定", null).show();
		refreshPage(true);
	}
}
