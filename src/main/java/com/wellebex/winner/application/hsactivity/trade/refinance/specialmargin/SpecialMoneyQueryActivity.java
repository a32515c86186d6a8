/*
 * Shows the result of a MarginMoneyQuery as a list. sendRequest opens a progress dialog, sends one
 * query to responseHandler and returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.MarginMoneyQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 两融头寸
 */

public class SpecialMoneyQueryActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		MarginMoneyQuery request;
		request = new MarginMoneyQuery();
		TradeRequestSender.sendRequest(request, responseHandler, true);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// functionId is set to 740 before super.onCreateActivity, while menuPath is set after it.
		functionId = 740;
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-22-3-3";
	}
}
