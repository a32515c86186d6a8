/*
 * Lists the client's credit securities by sending a CreditStockQuery. The menu path comes from the
 * launching intent's page_title extra when that extra is present.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.margin.CreditStockQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 我的信用证券
 * 
 */
public class CreditStocksActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		CreditStockQuery oDDRequest = new CreditStockQuery();
		TradeRequestSender.send(oDDRequest, responseHandler, true);
		return true;
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		menuPath = getIntent().getStringExtra("page_title");
		// An absent or empty page_title extra falls back to the default path below.
		if (StringUtils.isEmpty(menuPath))
			menuPath = "1-21-9-3-6";

		setContentView(R.layout.trade_stocklist_activity);
		super.onCreateActivity(savedInstanceState);
		// The function id 722 is set only after the base setup returns.
		functionId = 722;
	}

}
