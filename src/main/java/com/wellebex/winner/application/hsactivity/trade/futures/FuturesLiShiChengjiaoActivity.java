/*
 * Futures historical trade query over a date range. sendRequest reads the begin and end dates as
 * text from the inherited date views and sends them with function 1507; the inherited activity
 * handles the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 期货历史成交
 * 
 */

public class FuturesLiShiChengjiaoActivity extends TradeWithDateActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		menuPath = "2-8-10";
		super.onCreateActivity(savedInstanceState);
		// Set after super.onCreateActivity, and must match the 1507 sent in sendRequest.
		functionId = 1507;
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		// The dates are sent exactly as the views show them, without checking format or order.
		String sBeginDate = startDateView.getText().toString();
		String sEndDate = endDateView.getText().toString();
		TradeQueryPacket request = new TradeQueryPacket(111,
				1507);
		request.put("begin_date", sBeginDate);
		request.put("end_date", sEndDate);
		// The reply goes to the inherited responseHandler, matched through functionId 1507.
		TradeRequestSender.send(request, responseHandler, true);
		return true;
	}
}
