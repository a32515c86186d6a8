/*
 * Shows the fund information list page by page. sendRequest builds a 7413 request, adds the base
 * class's paging fields through setPagingParams, and sends it to responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * @Fun 基金信息列表
 */
public class FundInfoActivity extends TradePagingListActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// Set before super.onCreateActivity.
		functionId = 7413;
		// menuPath is also set before the base setup here, unlike screens that set it afterwards.
		menuPath = "1-21-5-11";
		super.onCreateActivity(savedInstanceState);
	}
	
	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		DataPacket request = new DataPacket(103, 7413);
		setPagingParams(request);
		TradeRequestSender.sendRequest(request, responseHandler, true);
		return true;
	}
}
