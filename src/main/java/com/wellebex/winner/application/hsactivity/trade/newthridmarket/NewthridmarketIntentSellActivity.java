/*
 * Sell page for third-market intent declarations, built on the generic sell-entrust screen.
 * onCreateActivity sets direction 1 with its label, entrust function 332 and property a.
 * submitEntrust turns the view's fields into a ThirdMarketEntrustPacket for sendEntrust. Replies
 * go through the base handler, and the entrust number is read by parsing the reply body as a
 * ThirdMarketEntrustPacket.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 新三板意向申报卖出 <br>
 * 
 */
public class NewthridmarketIntentSellActivity extends SellEntrustActivity {

	/**
	 * Spinner selections are ignored on this page.
	 */
	protected final void onSpinnerSelected(String spinerText) {
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The layout is set before super.onCreateActivity, and the cast two lines down expects
		// that setup to have produced a TradeSpecialPropEntrustView.
		setContentView(R.layout.trade_special_prop_entrust_activity);
		super.onCreateActivity(savedInstanceState);
		setTradeDirection(1, "卖出");
		// 新三板用的是332
		entrustFunctionId = 332;
		((TradeSpecialPropEntrustView) entrustView).setEntrustProperty("a");
	}

	protected final void loadHoldings() {
		TradeRequestSender.queryHoldings(this.tradeHandler, null, false);
	}

	@Override
	protected final void onStockSelected(StockInfo stock) {
		super.onStockSelected(stock);
		// Clears any available amount that the base selection filled in for the chosen stock.
		entrustView.setAvailableAmount((String) null);
	}

	@Override
	protected final void submitEntrust() {
		// Does nothing without a selected stock or when validation fails; bs flag 2 and property a
		// match the sell setup in onCreateActivity.
		if (stock != null) {
			if (validateInput()) {
				ThirdMarketEntrustPacket request = new ThirdMarketEntrustPacket();
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(entrustView.getStockCode());
				request.setEntrustAmount(entrustView.getAmount());
				request.setEntrustPrice(entrustView.getPrice());
				request.setEntrustBs("2");
				request.setEntrustProp("a");
				request.setStockAccount(entrustView.getStockAccount());
				sendEntrust(request);
			}
		}

	}

	@Override
	protected final boolean handleResponse(ResponseMessage message) {
		// The base class still processes the message, but this override always reports it as not
		// handled.
		super.handleResponse(message);
		return false;
	}

	@Override
	protected final String parseEntrustNo(ResponseMessage message) {
		return new ThirdMarketEntrustPacket(message.getBody()).getEntrustNo();
	}

}
