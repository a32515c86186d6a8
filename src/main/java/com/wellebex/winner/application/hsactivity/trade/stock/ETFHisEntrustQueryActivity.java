/*
 * Queries ETF entrust history over a date range. sendRequest reads the start and end dates from
 * TradeWithDateActivity's date views and sends them as start_date and end_date in a 7752 packet to
 * responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.winner.network.TradeRequestSender;

public class ETFHisEntrustQueryActivity extends TradeWithDateActivity {

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		String startDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		TradePacket packet = new TradePacket(103,7752);
		packet.setField("start_date", startDate);
		packet.setField("end_date", endDate);
		TradeRequestSender.sendRequest(packet, this.responseHandler, true);
		return true;
	}
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// Function and menu path are assigned before super.onCreateActivity, so any use of them
		// there sees these values.
		functionId = 7752;
		menuPath = "1-21-4-23";
		super.onCreateActivity(savedInstanceState);
	}
	

}
