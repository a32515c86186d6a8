/*
 * Lists the day's futures entrusts: sendRequest shows a progress dialog and sends the entrust
 * query to responseHandler. onCreateActivity sets the layout and menu path, calls the base setup,
 * then sets pendingReload and functionId 1504. onResume reloads once whenever pendingReload is set
 * and clears it.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class FuturesWeiTuoActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeRequestSender.queryFuturesEntrusts(responseHandler);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle icicle) {
		this.setContentView(R.layout.trade_stocklist_activity);
		menuPath = "2-8-5";
		super.onCreateActivity(icicle);
		pendingReload = true;
		functionId = 1504;
	}

	// 为 true 时在 onResume 中重新加载列表
	public static boolean pendingReload = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingReload) {
			this.sendRequest();
			pendingReload = false;
		}
	}

}
