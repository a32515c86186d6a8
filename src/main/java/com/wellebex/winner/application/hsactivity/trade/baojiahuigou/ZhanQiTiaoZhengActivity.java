package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.network.TradeRequestSender;

public class ZhanQiTiaoZhengActivity extends TDEntrustQueryActivity {

	@Override
	public String getOperateButtonText() {
		return "操作";
	}

	@Override
	protected boolean sendRequest() {
		TradeRequestSender.queryZhanQi(responseHandler);
		return true;
	}
	
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		// These are assigned after super.onCreateActivity returns, so the base setup sees their
		// earlier values.
		functionId = 7727;
		itemButtonEnabled = true;
		menuPath = "1-21-11-5";
	}
}
