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
	public final void initialize(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// Set before super.initialize.
		functionId = 7413;
		menuCode = "1-21-5-11";
		super.initialize(savedInstanceState);
	}
	
	@Override
	protected final boolean requestData() {
		prepareRequest();
		DataPacket request = new DataPacket(103, 7413);
		// Paging fields come from the base class, so each page is a separate request.
		setPagingParams(request);
		TradeRequestSender.sendRequest(request, responseHandler, true);
		return true;
	}
}
