package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.trade.TradePacket;
import com.wellebex.winner.network.TradeRequestSender;

public class ETFHisEntrustQueryActivity extends TradeWithDateActivity {

	@Override
	protected final boolean queryHistory() {
		showProgressDialog();
		// Dates are sent exactly as typed. Nothing here checks their format or order.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		TradePacket packet = new TradePacket(103,7752);
		packet.putField("start_date", startDate);
		packet.putField("end_date", endDate);
		TradeRequestSender.sendRequest(packet, this.responseHandler, true);
		return true;
	}
	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		listType = 421;
		super.initEntrustPage(savedInstanceState);
		// Assigned after the superclass init, so that init does not see this id.
		activityId = "1-21-4-23";
	}
	

}
