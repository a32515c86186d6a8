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
	public final void initialize(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);

		// These fields are set before super.initialize so the base class can use them.
		emptyMessage = "您没有基金份额！";
		functionId = 7411;
		menuCode = "1-21-5-6";
		super.initialize(savedInstanceState);
	}

	@Override
	protected final boolean requestData() {
		prepareRequest();
		// No filter is passed here.
		TradeRequestSender.queryLots(null,
				responseHandler);
		return true;
	}
}
