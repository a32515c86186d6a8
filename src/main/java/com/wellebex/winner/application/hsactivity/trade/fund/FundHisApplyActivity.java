/*
 * Queries fund applications between the start and end dates shown on the screen. It sends a 7450
 * request through the shared sender and leaves the reply to the base date screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * @Fun 基金历史申请
 */
public class FundHisApplyActivity extends TradeWithDateActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// functionId is set after super.onCreateActivity, unlike most screens here.
		super.onCreateActivity(savedInstanceState);
		functionId = 7450;
		menuPath = "1-21-5-8";
	}

	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		// Dates are sent exactly as the views show them, with no checking here.
		String beginDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		TradeResponseHandler handler = responseHandler;
		DataPacket request = new DataPacket(103, 7450);
		request.setString("begin_date", beginDate);
		request.setString("end_date", endDate);
		// request_num asks for up to 1000 records in one reply.
		request.setString("request_num", "1000");
		TradeRequestSender.sendRequest(request, handler, true);
		return true;
	}
}
