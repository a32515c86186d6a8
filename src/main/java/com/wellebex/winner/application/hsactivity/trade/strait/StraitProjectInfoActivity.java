package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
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
		// Function 1510 matches the functionId set in initContent.
		TradeQueryPacket request = new TradeQueryPacket(118, 1510);
		TradeRequestSender.sendQuery(listHandler, request, null);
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
	public final void initContent(Bundle savedInstanceState) {
		functionId = 1510;
		setContentView(R.layout.trade_stocklist_activity);
		super.initContent(savedInstanceState);
		pageCode = "1-21-34";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 如果已经登录，刷新标的资料
		if (AccountInfo.isLoggedIn()) {
			sendRequest();
		}
	}

}
