/*
 * Lists today's deals. onCreateActivity chooses the function id and system number from config
 * before the base setup runs, and sendRequest builds the query packet from them.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class STTodayDealActivity extends TradeAbstractListActivity {

	private int systemNo = 103;

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();

		TradeDataPacket p;
		// Accounts of trade type 3 always use system number 112. Others use systemNo, which is
		// 103, or 118 under margin trading.
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType() == 3) {
			p = new TradeDataPacket(112, functionId);
		} else {
			p = new TradeDataPacket(systemNo, functionId);
		}
		String s = getActivityId();
		// Only these two activity ids add query_mode "2". Both branches send the packet the same
		// way.
		if (s.equals("1-21-4-31") || s.equals("1-21-9-1-14"))
		{
			p.setField("query_mode", "2");
			TradeRequestSender.sendRequest(p, responseHandler, false);
		}
		else
		TradeRequestSender.sendRequest(p, responseHandler, false);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 402;
		// Margin trading takes precedence: it gives 1506 with system 118. Otherwise 13007 is used
		// if new ids are on, else 402 stays.
		if (WinnerApplication.getInstance().getConfig().isMarginTrade()) {
			functionId = 1506;
			systemNo = 118;
		}
		else if (WinnerApplication.getInstance().getConfig().useNewFunctionIds())
        {
			functionId = 13007;
    		
        }

		// 如果当日没有成交信息
		emptyMessage = "当日没有成交！";

		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-4-10";
	}
}
