/*
 * List screen for today's ETF entrusts. onCreateActivity sets function 7723, the empty-list
 * message and the menu path before the superclass init. sendRequest shows progress and sends a
 * 7723 TradePacket to responseHandler. onResume sends the request again whenever
 * AccountInfo.shouldRefresh() is true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequestSender;

public class ETFCurEntrustQueryActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeRequestSender.sendRequest(new TradePacket(103,7723), responseHandler, true);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 7723;
		emptyMessage = "今天没有委托记录！";
		setContentView(R.layout.trade_stocklist_activity);
		menuPath = "1-21-4-22";
		super.onCreateActivity(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
        super.onResume();
        if(AccountInfo.shouldRefresh()){
            sendRequest();
        }
    }
}
