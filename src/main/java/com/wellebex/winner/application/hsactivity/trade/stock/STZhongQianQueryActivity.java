/*
 * Queries win records for the date range typed in the two date views, using function id 414, or
 * 13011 with new function ids.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 查询中签
 */
public class STZhongQianQueryActivity extends TradeWithDateActivity {

	/**
	 * functionId is assigned before super.onCreateActivity, which sends the first query with it.
	 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		emptyMessage = "没有中签记录！";
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_zhongqian_activity);
		functionId = 414;
		if (WinnerApplication.getInstance().getConfig().useNewFunctionIds()) 
			functionId = 13011;
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-4-14";
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		// The dates are sent exactly as the views show them, with no format check here.
		String startDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		// The system number is 112 for trade type 3, 111 for type 2, and 103 otherwise. With no
		// current account the type counts as 1, which gives 103.
		int iFunc = 103;
		int accountType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null
				? WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType() : 1;
		if(accountType == 3)
			iFunc = 112;
		else if (accountType == 2) {
			iFunc = 111;
		}
		
		TradeDataPacket query = new TradeDataPacket(iFunc, functionId);
		query.setField("start_date", startDate);
		query.setField("end_date", endDate);
		TradeRequestSender.sendRequest(query, responseHandler, false);
		return true;
	}
	
}
