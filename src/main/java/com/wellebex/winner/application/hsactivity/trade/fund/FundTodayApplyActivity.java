package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.sdk.common.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ListItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 当日申购
 * 
 */
public class FundTodayApplyActivity extends TradeAbstractListActivity {
	/**
	 * Static, so FinishOnDismissListener can ask for a reload. The flag is shared by every
	 * instance and consumed by the next onResume.
	 */
	protected static boolean autoRefresh = false;
	
	@Override
	protected final boolean refreshList() {
		clearResults();
		// Same query as the withdraw screen, which passes true here instead.
		TradeRequestSender.queryFundEntrusts(handler, false);
		return true;
	}
	
	@Override
	public final void onCreateActivity(Bundle b) {
		setContentView(R.layout.trade_stocklist_activity);
		requestId = 7410;
		super.onCreateActivity(b);
		// Set after super.onCreateActivity, so the first onResume loads the list.
		autoRefresh = true;
		functionId = "1-21-5-7";
	}

	@Override
	protected final void onListPacket(TradeQueryPacket response) {
		parsePacket(response);
    	ListItemAdapter adapter = new ListItemAdapter(getApplicationContext(), SixInfoViewBsName.class);
		adapter.setData(response, "");
		setListAdapter(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(autoRefresh){
			refreshList();
			// Cleared after refreshing, so later resumes don't re-query unless something sets the
			// flag again.
			autoRefresh = false;
		}
	}

}
