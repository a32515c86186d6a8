/*
 * Shows today's futures trades. sendRequest shows progress and sends a TradeQueryPacket for
 * function 1506. The inherited list activity handles the reply, using the functionId set in
 * onCreateActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 期货成交
 * 
 */
public class FuturesChengJiaoActivity extends TradeAbstractListActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The layout is set before super.onCreateActivity runs.
		setContentView(R.layout.trade_stocklist_activity);
		menuPath = "2-8-6";
		super.onCreateActivity(savedInstanceState);
		// Set after super.onCreateActivity, and must match the 1506 sent in sendRequest.
		functionId = 1506;
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeQueryPacket pack = new TradeQueryPacket(111,
				1506);
		// Passes true as the third argument, as the history screens do, whereas BillActivity and
		// the signing request pass false.
		TradeRequestSender.send(pack, responseHandler, true);
		return true;
	}

}
