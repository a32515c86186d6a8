/*
 * Lists the client's credit stocks page by page. sendRequest fills a ClientCreditStockQuery with
 * the current paging info and sends it, and the inherited paging list handles the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.margin.ClientCreditStockQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 我的信用标的股票
 * 
 */
public class ClientCreditStocksObjectActivity extends TradePagingListActivity {

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		ClientCreditStockQuery oDDRequest = new ClientCreditStockQuery();
		// Paging fields are filled before sending so the request carries the paging state held by
		// TradePagingListActivity.
		fillPagingInfo(oDDRequest);
		TradeRequestSender.send(oDDRequest, responseHandler, true);
		return true;
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		menuPath = "1-21-9-3-8";
		functionId = 727;
		super.onCreateActivity(savedInstanceState);
	}

}
