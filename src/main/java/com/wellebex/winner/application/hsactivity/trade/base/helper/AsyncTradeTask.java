package com.wellebex.winner.application.hsactivity.trade.base.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * A trade step that runs after a request; onPostExecute runs on the main thread when it is done.
 * <p>
 * The sell pages' order helper: submit asks the sellable amount of the form's stock (300) for the
 * page's handler; execute sends the sell order of the fields given with setEntrustInfo (302) and,
 * with the answer, hands it to the page's handler, runs onPostExecute and the callback.
 */
public abstract class AsyncTradeTask {
	protected final Context context;

	public AsyncTradeTask(Context context) {
		this.context = context;
	}

	protected void onPostExecute() {
	}

	private Handler pageHandler;
	private TradeNormalEntrustView entrustView;
	private String entrustPrice;
	private String defaultPrice;
	private final LofEntrustRequest order = new LofEntrustRequest();
	private ResponseMessage response;

	/** Asks the sellable amount of the stock at the price; the answer goes to the page's handler. */
	public void submit(Handler handler, TradeNormalEntrustView view, String code, String account, String exchangeType,
			String prop, String price) {
		pageHandler = handler;
		entrustView = view;
		HoldingQueryPacket query = new HoldingQueryPacket();
		query.setStockCode(code);
		query.setStockAccount(account);
		query.setExchangeType(exchangeType);
		query.setParam("entrust_prop", prop);
		query.setParam("entrust_price", price);
		TradeRequestSender.sendRequest(query, handler, false);
	}

	public void setEntrustPrice(String price) {
		entrustPrice = price;
		order.setEntrustPrice(price);
	}

	/** The price the page filled in from the quote, null once the page is reset. */
	public void setDefaultPrice(String price) {
		defaultPrice = price;
	}

	public void setStockCode(String code) {
		order.setStockCode(code);
	}

	public void setEntrustInfo(String exchangeType, String code, String price, String amount, String account) {
		order.setExchangeType(exchangeType);
		order.setStockCode(code);
		order.setEntrustPrice(price);
		order.setEntrustAmount(amount);
		order.setStockAccount(account);
		order.setEntrustBs("2");
		order.setEntrustProp("0");
	}

	/** The order fields of a market sell, with its entrust property. */
	public void setMarketEntrustInfo(String prop, String exchangeType, String code, String price, String amount,
			String account) {
		setEntrustInfo(exchangeType, code, price, amount, account);
		order.setEntrustProp(prop);
	}

	/** True when the amount typed is more than the sellable amount shown. */
	public boolean hasMoreEntrust() {
		try {
			return Long.parseLong(entrustView.getAmount()) > Long.parseLong(entrustView.getAvailableAmount());
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Sends the order; its answer goes to the page's handler, then onPostExecute and the callback run. */
	public void execute(final TradeCallback callback) {
		TradeRequestSender.sendRequest(order, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				response = (ResponseMessage) msg.obj;
				pageHandler.handleMessage(msg);
				onPostExecute();
				callback.onReload();
			}
		}, false);
	}

	/** The answer of the last order. */
	public ResponseMessage getResponse() {
		return response;
	}
}
