package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.network.TradeRequestSender;

public class ZhanQiTiaoZhengActivity extends TDEntrustQueryActivity {

	@Override
	public String getOperateLabel() {
		return "操作";
	}

	@Override
	protected boolean sendRequest() {
		TradeRequestSender.queryZhanQi(queryHandler);
		return true;
	}
	
	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// These are assigned after super.onCreateContent returns, so the base setup sees their
		// earlier values.
		functionId = 7727;
		operateEnabled = true;
		menuPath = "1-21-11-5";
	}
}
