/*
 * Queries fund deals between the start and end dates shown on the screen. It sends a 7452 request
 * through the shared sender and leaves the reply to the base date screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * @Fun 基金历史成交
 */
public class FundHisDealActivity extends TradeWithDateActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// functionId is set after super.onCreateActivity.
		super.onCreateActivity(savedInstanceState);
		functionId = 7452;
		menuPath = "1-21-5-9";
	}

	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		// Dates go out as displayed text, unchecked.
		String beginDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		TradeResponseHandler handler = responseHandler;
		DataPacket request = new DataPacket(103, 7452);
		request.setString("begin_date", beginDate);
		request.setString("end_date", endDate);
		// request_num asks for up to 1000 records in one reply.
		request.setString("request_num", "1000");
		TradeRequestSender.sendRequest(request, handler, true);
		return true;
	}
}
