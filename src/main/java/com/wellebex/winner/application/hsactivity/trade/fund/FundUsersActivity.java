package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * <p>Title: 基金账户</p>
 */
public class FundUsersActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		TradeRequestSender.queryFundAccounts(responseHandler);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle b) {
		setContentView(R.layout.trade_stocklist_activity);
		emptyMessage = "您没有基金账户！";
		// Fund account list. emptyMessage and functionId 7414 are set before super.onCreateActivity,
		// and menuPath after it.
		functionId = 7414;
		super.onCreateActivity(b);
		menuPath = "1-21-5-10";
	}


}
