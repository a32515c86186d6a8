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
	protected final boolean submitRequest() {
		// Uses the same function id, 7721, that onCreatePage assigns to functionId.
		RequestPacket requestPacket = new RequestPacket(103, 7721);
		TradeRequestSender.send(requestPacket, handler, true);
		return true;
	}

	@Override
	public final void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_weidaoqiheyue_activity);
		// Set before super.onCreatePage so it is already in place while that runs.
		functionId = 7721;
		pageCode = "1-21-11-6";
		super.onCreatePage(savedInstanceState);
	}
}
