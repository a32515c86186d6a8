/*
 * Read-only list of third-market entrusts. onCreateActivity sets function 333, the shared
 * quote-query layout and the menu path, and hides the operate column. sendRequest issues an
 * entrust query of type 0 with bs flag 1 and mode 1.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 新三板委托查询 <br>
 * 
 */
public class NewthridmarketWeiTuoChaXunActivity extends TradeAbstractListActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// functionId is set before super.onCreateActivity, which may rely on it, and the operate
		// view is hidden only afterwards, once the layout is in place.
		functionId = 333;
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-8-7";
		findViewById(R.id.operate).setVisibility(android.view.View.GONE);
	}

	@Override
	protected final boolean sendRequest() {
		ThirdMarketEntrustQueryPacket query = new ThirdMarketEntrustQueryPacket();
		// Type 0 differs from the withdraw page's type 1; the other two fields are the same on
		// both pages.
		query.setQueryType("0");
		query.setEntrustBs("1");
		query.setQueryMode("1");
		TradeRequestSender.queryThirdMarketEntrusts(query, this.responseHandler, true);
		return true;
	}
}
