/*
 * Lists credit contracts by sending a bare function 731 packet with no fields and leaving the
 * reply to the inherited list handling. onCreateActivity sets the layout and menu path before the
 * base setup and the function id after it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 信用合同
 * 
 */
public class CreditTreatyActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeResponseHandler handler = responseHandler;
		TradePacket oDDRequest = new TradePacket(112, 731);

		TradeRequestSender.send(oDDRequest, handler, true);

		return true;
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		menuPath = "1-21-9-5-3";
		super.onCreateActivity(savedInstanceState);
		functionId = 731;
	}
}
