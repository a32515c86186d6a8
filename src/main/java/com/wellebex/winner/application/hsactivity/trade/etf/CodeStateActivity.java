/*
 * Paged list page for ETF code states. onCreateActivity sets the layout, runs the base setup and
 * then fixes functionId at 6304. sendRequest shows a progress dialog, sends a paged
 * EtfCodeStatePacket to responseHandler and returns the base result.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.trade.etf.EtfCodeStatePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 股票状态界面
 *
 */
public class CodeStateActivity extends TradePagingListActivity {
	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		setContentView(R.layout.trade_stocklist_activity);
		super.onCreateActivity(paramBundle);
		this.functionId = 6304;
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		EtfCodeStatePacket codestaterequest = new EtfCodeStatePacket();
		// Paging fields come from the base class; apart from them, the packet goes out empty.
		setPagingParams(codestaterequest);
		TradeRequestSender.send(codestaterequest, this.responseHandler, true);
		return super.sendRequest();
	}

}
