package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.trade.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequestSender;

public class ETFCurEntrustQueryActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean queryEntrust() {
		showProgressDialog();
		// The progress dialog is shown before sending. The method always returns true.
		TradeRequestSender.sendRequest(new TradePacket(103,7723), responseHandler, true);
		return true;
	}

	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		listType = 401;
		emptyTip = "今天没有委托记录！";
		setContentView(R.layout.trade_stocklist_activity);
		super.initEntrustPage(savedInstanceState);
		// activityId is assigned between the two superclass init calls, so only the second call
		// sees it.
		activityId = "1-21-4-22";
		super.initEntrustPage(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
        super.onResume();
        // The list is queried again on every resume, but only while logged in.
        if(AccountInfo.isLoggedIn()){
            queryEntrust();
        }
    }
}
