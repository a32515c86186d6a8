package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 未到期合约
 *
 */
public class WeiDaoQiActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		// Uses the same function id, 7721, that onCreateActivity assigns to functionId.
		RequestPacket requestPacket = new RequestPacket(103, 7721);
		TradeRequestSender.send(requestPacket, responseHandler, true);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_weidaoqiheyue_activity);
		// Set before super.onCreateActivity so it is already in place while that runs.
		functionId = 7721;
		menuPath = "1-21-11-6";
		super.onCreateActivity(savedInstanceState);
	}
}
