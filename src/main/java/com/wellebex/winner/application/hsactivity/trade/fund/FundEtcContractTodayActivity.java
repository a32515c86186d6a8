/*
 * Lists the funds already signed. sendRequest asks for the contract list with true, that reply
 * comes under function id 7439, and the base list screen shows it unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 基金已签约
 */
public class FundEtcContractTodayActivity extends
		TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		TradeRequestSender.queryContracts(true, responseHandler);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// Set before super.onCreateActivity so the base class sees it.
		functionId = 7439;
		super.onCreateActivity(savedInstanceState);

		// menuPath is set after the base setup.
		menuPath = "1-21-15-3";
	}
}
