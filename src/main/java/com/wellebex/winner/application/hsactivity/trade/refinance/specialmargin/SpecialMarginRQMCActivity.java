/*
 * Screen for placing a margin short-sale order at market price. queryStockAccounts loads the
 * accounts with a MarginSecurityQuery. Whenever submitOrder gets a non-empty value it asks for the
 * sellable amount, and a 703 reply fills the available-amount field. submitEntrust builds and
 * sends a MarginEntrustPacket once validateInput passes, and parseEntrustNo reads the entrust
 * number from the reply. All queries go to the shared tradeHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.model.packet.trade.credit.query.MarginSecurityQuery;
import com.wellebex.sdk.model.packet.trade.margin.MarginEnableAmountQuery;
import com.wellebex.sdk.model.packet.trade.margin.MarginEntrustPacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;

/**
 * 融券卖出
 */

public class SpecialMarginRQMCActivity extends SellEntrustActivity {

	/**
	 * Same object as entrustView, cast once in onCreateActivity so the market-price methods can be
	 * called; it is null before that.
	 */
	TradeMarketEntrustView marketEntrustView;

	@Override
	protected final void queryStockAccounts() {
		MarginSecurityQuery request;
		request = new MarginSecurityQuery();
		TradeRequestSender.sendRequest(request, tradeHandler, true);
	}

	/**
	 * Entrust type "7" with direction "2" (sell), matching the sell direction set in onCreateActivity.
	 */
	@Override
	protected final void submitEntrust() {
		if (validateInput()) {
			MarginEntrustPacket request = new MarginEntrustPacket();
			request.setStockAccount(entrustView.getStockAccount());
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustType("7");
			request.setEntrustBs("2");

			if (EntrustConstants.MARKET_PRICE_NAME.equals(((TradeMarketEntrustView) entrustView).getPriceType())) {
				request.setEntrustPrice(entrustView.getPrice());
			} else {
				request.setEntrustPrice("1");
			}
			request.setEntrustProp(entrustView.getEntrustProperty());
			request.setRequestFlag("1");
			sendEntrust(request);
		}
	}

	@Override
	public final void onCreateActivity(Bundle bundle) {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_marketbuy_activity);
		super.onCreateActivity(bundle);
		// Both setTradeDirection and tradeDirection are given 1, which marks this screen as a
		// sell.
		setTradeDirection(1, "卖出");
		entrustFunctionId = 704;
		tradeDirection = 1;
		marketEntrustView = (TradeMarketEntrustView) entrustView;

		marketEntrustView.initViews();
		marketEntrustView.initSellEntrust();

		// 0 is View.VISIBLE, so the price field stays shown.
		marketEntrustView.setPriceVisibility(0);
		queryFunctionId = 704;

		// The price-type spinner gets a single choice, the market price name, so no other price
		// type can be selected.
		ArrayList<String> list = new ArrayList<String>();
		list.add(EntrustConstants.MARKET_PRICE_NAME);

		ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(this, com.wellebex.stockwinner.shybk.R.layout.trade_mktbuy_item, list);
		arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marketEntrustView.setPriceTypeAdapter(arrayadapter);
	}

	@Override
	protected final boolean handleResponse(ResponseMessage responsemessage) {
		if (703 == responsemessage.getFunctionId()) {
			MarginEnableAmountQuery queryPositionRes = new MarginEnableAmountQuery(responsemessage.getData());
			// An empty reply shows "0" available instead of leaving the old value; otherwise only
			// the first row's enable amount is used.
			if (queryPositionRes.getRowCount() <= 0) {
				entrustView.setAvailableAmount("0");
			} else {
				queryPositionRes.setIndex(0);
				entrustView.setAvailableAmount(queryPositionRes.getEnableAmount());
			}
			return true;
		} else {
			// Any other function id returns false and is left unhandled here.
			return false;
		}
	}

	@Override
	protected final String parseEntrustNo(ResponseMessage responsemessage) {
		return (new MarginEntrustPacket(responsemessage.getData())).getEntrustNo();
	}

	// 输入代码后重新查询仓位
	@Override
	protected final void submitOrder(String s) {
		// An empty price clears the amount to "" rather than "0".
		if (StringUtils.isEmpty(s)) {
			entrustView.setAvailableAmount("");
		} else {
			// The query takes code, market, property and account from the entrust view; the
			// argument s only decides whether a query is sent.
			MarginEnableAmountQuery request = new MarginEnableAmountQuery();
			request.setStockCode(entrustView.getStockCode());
			request.setExchangeType(entrustView.getExchangeType());
			request.setEntrustProp(entrustView.getEntrustProperty());
			request.setStockAccount(entrustView.getStockAccount());
			// A non-numeric price is left out of the query rather than sent.
			if (StringUtils.isNumeric(marketEntrustView.getPrice())) {
				request.setEntrustPrice(marketEntrustView.getPrice());
			}
			request.setRequestFlag("1");
			TradeRequestSender.sendRequest(request, tradeHandler, false);
		}
	}

	@Override
	public final CharSequence getPageTitle() {
		return "融券卖出";
	}
}
