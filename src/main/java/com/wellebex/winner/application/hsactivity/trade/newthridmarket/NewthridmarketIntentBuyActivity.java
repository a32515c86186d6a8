/*
 * Intent buy screen built on BuyEntrustActivity, using entrust property "a". onCreateActivity sets
 * the layout, calls the parent, then assigns entrust function id 332 and fixes the view's
 * property. submitOrder checks its argument and the account and sends a LofQueryRequest, while
 * submitEntrust sends an EntrustPacket with direction "1" and property "a". The order packet gets
 * no entrust flag, and no query function id is assigned here.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class NewthridmarketIntentBuyActivity extends  BuyEntrustActivity{

	@Override
	protected final void queryStockAccounts() {
		// Requests the accounts through tradeHandler with false as the last argument.
		TradeRequestSender.requestStockAccounts(tradeHandler, null, false);
	}

	@Override
	protected final void submitEntrust() {
		// Sends nothing unless validateInput passes; account, exchange, code, amount and price are
		// read from the entrust view.
		if (validateInput()) {
			EntrustPacket request = new EntrustPacket();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1");
			request.setEntrustProp("a");
			
			request.setStockAccount(entrustView.getStockAccount());
			
			sendEntrust(request);
		}
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_special_prop_entrust_activity);
		// entrustFunctionId is assigned only after super.onCreateActivity returns, so the parent's
		// setup runs without it.
		super.onCreateActivity(savedInstanceState);
		
		entrustFunctionId = 332;
		
		((TradeSpecialPropEntrustView) entrustView).setEntrustProperty("a");
	}

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		// The parent handles the reply and false is always returned.
		super.handleResponse(msg);
		return false;
	}

	@Override
	protected final void submitOrder(String maxBuyAmount) {
		// A null or empty argument sends nothing; a missing account shows "股东代码不存在!" and returns.
		if (maxBuyAmount == null || maxBuyAmount.length() == 0) {
			return;
		}
		String acc = entrustView.getStockAccount();
		if (acc == null || acc.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		// The view's property, "a" after onCreateActivity, goes out as entrust prop, and the
		// argument goes out as the entrust price.
		String bsFlag = entrustView.getEntrustProperty();
		LofQueryRequest request = new LofQueryRequest();
		request.setStockAccount(acc);
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(stock.getCode());

		request.setEntrustPrice(maxBuyAmount);
		request.setEntrustProp(bsFlag);
		request.setEntrustBs("1");
		TradeRequestSender.send(request, tradeHandler, false);
	}

	@Override
	protected final String parseEntrustNo(ResponseMessage msg) {
		// Reads the entrust number from the reply body.
		EntrustPacket entrustResponse = new EntrustPacket(msg.getBody());
		return entrustResponse.getEntrustNo();
	}
}
