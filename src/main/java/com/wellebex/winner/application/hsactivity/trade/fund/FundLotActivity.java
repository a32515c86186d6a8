/*
 * Shows the fund shares held by the account. sendRequest asks for lots with a null first argument,
 * and the base list screen shows the 7411 reply using the empty message set in onCreateActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * @Fun 基金份额
 */
public class FundLotActivity extends TradeAbstractListActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);

		// These fields are set before super.onCreateActivity so the base class can use them.
		emptyMessage = "您没有基金份额！";
		functionId = 7411;
		menuPath = "1-21-5-6";
		super.onCreateActivity(savedInstanceState);
	}

	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		TradeRequestSender.queryLots(null,
				responseHandler);
		return true;
	}
}
