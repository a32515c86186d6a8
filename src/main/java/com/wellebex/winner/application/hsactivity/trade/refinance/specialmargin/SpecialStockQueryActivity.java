/*
 * Lists MarginStockQuery results page by page. sendRequest opens a progress dialog, applies the
 * inherited paging values to the query and sends it to responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.MarginStockQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 两融标的
 */

public class SpecialStockQueryActivity extends TradePagingListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		MarginStockQuery request;
		request = new MarginStockQuery();
		// Applied before sending so the query carries the paging values held by
		// TradePagingListActivity.
		setPagingParams(request);
		TradeRequestSender.sendRequest(request, responseHandler, true);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 741;
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-22-3-4";
	}
}
