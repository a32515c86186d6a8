/*
 * Lists credit contracts. sendRequest sends a bare function 730 packet with no fields set.
 * onCreateActivity sets the function id, the no-contract message shown for an empty result, the
 * layout and the menu path before the base setup runs.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class CreditCompactActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();

		TradePacket oDDRequest = new TradePacket(112, 730);

		TradeRequestSender.send(oDDRequest, responseHandler,true);

		return true;
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 730;
		emptyMessage = "没有信用合同！";
		setContentView(R.layout.trade_stocklist_activity);
		menuPath = "1-21-9-5-2";

		super.onCreateActivity(savedInstanceState);
	}
}
