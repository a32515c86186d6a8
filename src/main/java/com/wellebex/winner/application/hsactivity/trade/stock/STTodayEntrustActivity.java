/*
 * Lists today's entrusts, using function id 401, or 13006 when new function ids are configured.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequestSender;

public class STTodayEntrustActivity extends TradeAbstractListActivity {

	@Override
	protected boolean sendRequest() {
		showProgressDialog();
		// The progress dialog is shown first, and the request is always reported as sent.
		TradeRequestSender.requestTodayEntrusts(responseHandler);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 401;
		if(WinnerApplication.getInstance().getConfig().useNewFunctionIds())
			functionId = 13006;
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-4-9";
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// On returning to the page, the query is sent again only when AccountInfo.shouldRefresh()
		// is true. Otherwise the shown list is kept.
		if(AccountInfo.shouldRefresh()) {
			sendRequest();
		}
	}
}
