/*
 * Lists contract reference data. Each time the screen resumes with a logged-in trade session,
 * sendRequest shows a progress dialog and sends a query with function id 1510 to responseHandler.
 * onCreateActivity sets functionId and the layout before the parent setup runs, and menuPath after
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 港通标的资料查询
 * 
 * 
 */
public class StraitProjectInfoActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		// Function 1510 matches the functionId set in onCreateActivity.
		TradeQueryPacket request = new TradeQueryPacket(118, 1510);
		TradeRequestSender.send(request, responseHandler, false);
		// Returns true right after queuing the request, whatever the reply turns out to be.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity#
	 * initContent(android.os.Bundle)
	 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 1510;
		setContentView(R.layout.trade_stocklist_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-34";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 如果已经登录，刷新标的资料
		if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()) {
			sendRequest();
		}
	}

}
