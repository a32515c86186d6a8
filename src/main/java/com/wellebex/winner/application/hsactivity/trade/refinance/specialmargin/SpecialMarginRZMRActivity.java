/*
 * Screen for placing a margin financing buy. queryStockAccounts loads the accounts with a
 * MarginFinanceQuery. submitOrder asks for the maximum buyable amount, and a 702 reply either
 * fills the available-amount field or shows the server error. refreshView reuses submitOrder with
 * no price. submitEntrust sends a MarginEntrustPacket with entrust type "6" and direction "1" once
 * validateInput passes.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.model.packet.trade.margin.MarginEntrustPacket;
import com.wellebex.sdk.model.packet.trade.margin.MarginFinanceQuery;
import com.wellebex.sdk.model.packet.trade.margin.MarginMaxBuyQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 融资买入
 */

public class SpecialMarginRZMRActivity extends BuyEntrustActivity {

	TradeMarketEntrustView marketEntrustView;

	@Override
	protected final void queryStockAccounts() {
		MarginFinanceQuery request = new MarginFinanceQuery();
		TradeRequestSender.sendRequest(request, tradeHandler, true);
	}

	@Override
	protected final void submitEntrust() {
		if (validateInput()) {
			MarginEntrustPacket request = new MarginEntrustPacket();
			request.setStockAccount(entrustView.getStockAccount());
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustType("6");
			request.setEntrustBs("1");
			// Only the limit price type sends the price typed in the view; every other type sends
			// the fixed price "1".
			if (EntrustConstants.LIMIT_PRICE_TYPE.equals(((TradeMarketEntrustView) entrustView).getPriceType())) {
				request.setEntrustPrice(entrustView.getPrice());
			} else {
				request.setEntrustPrice("1");
			}
			request.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProperty());
			request.setRequestFlag("1");
			sendEntrust(request);
		}
	}

	@Override
	public final void refreshView() {
		// With a null price the limit-price path returns without a query, while a non-limit
		// entrust property still queries at price "1".
		submitOrder(null);
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_marketbuy_activity);
		super.onCreateActivity(savedInstanceState);
		entrustFunctionId = 704;
		tradeDirection = 0;
		marketEntrustView = (TradeMarketEntrustView) entrustView;

		marketEntrustView.initViews();
		marketEntrustView.setPriceType("1");

		marketEntrustView.setPriceVisibility(0);
		queryFunctionId = 704;
	}

	@Override
	protected final boolean handleResponse(ResponseMessage responsemessage) {
		// A null message returns false here and is never passed to the superclass.
		if (responsemessage == null) {
			return false;
		} else if (702 == responsemessage.getFunctionId()) {
			MarginMaxBuyQuery queryPositionRes = new MarginMaxBuyQuery(responsemessage.getData());
			// An empty or "0" error number counts as success. On failure the field keeps its old
			// value, and a toast appears only when error info is present.
			if (StringUtils.isEmpty(queryPositionRes.getErrorNo()) || "0".equals(queryPositionRes.getErrorNo())) {
				entrustView.setAvailableAmount(queryPositionRes.getEnableAmount());
			} else {
				if (!StringUtils.isEmpty(queryPositionRes.getErrorInfo())) {
					StringUtils.showToast(queryPositionRes.getErrorInfo());
				}
			}
			return true;
		}
		return super.handleResponse(responsemessage);
	}

	// 融资买入查询最大可买
	@Override
	protected final void submitOrder(String s) {
		// Nothing is sent until a stock is chosen. The value named stockCode is actually the stock
		// account, and it must be non-empty.
		if (stock != null) {
			String stockCode = entrustView.getStockAccount();
			if (stockCode != null && stockCode.length() > 0) {
				String market = entrustView.getEntrustProperty();
				// An empty entrust property is treated as limit price, and the price s must then
				// be numeric or the query is skipped. Any other property ignores s: even with s
				// null it queries at price "1".
				if (StringUtils.isEmpty(market) || EntrustConstants.LIMIT_PRICE_PROP.equals(market)) {
					if (StringUtils.isEmpty(s) || !StringUtils.isNumeric(s)) {
						return;
					}
					market = EntrustConstants.LIMIT_PRICE_PROP.toString();
				} else {
					s = "1";
				}
				MarginMaxBuyQuery request = new MarginMaxBuyQuery();
				request.setStockAccount(stockCode);
				request.setStockCode(entrustView.getStockCode());
				request.setExchangeType(entrustView.getExchangeType());
				request.setEntrustPrice(s);
				request.setEntrustProp(market);
				request.setEntrustType("6");
				request.setRequestFlag("1");
				TradeRequestSender.sendRequest(request, tradeHandler, false);
			} else {
				StringUtils.showToast("股东代码不存在!");
			}
		}
	}

	@Override
	protected final String parseEntrustNo(ResponseMessage responsemessage) {
		return (new MarginEntrustPacket(responsemessage.getData())).getEntrustNo();
	}

	@Override
	public final CharSequence getPageTitle() {
		return "融资买入";
	}
}
