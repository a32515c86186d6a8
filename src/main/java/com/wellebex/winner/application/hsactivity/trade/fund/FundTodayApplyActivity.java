/*
 * Lists fund orders under function id 7410 and menu path 1-21-5-7. sendRequest queries fund
 * entrusts with false as its second argument. Each response is parsed into a TradeQueryPacket and
 * shown through a ListItemAdapter with SixInfoViewBsName rows. The static autoRefresh flag makes
 * onResume reload once and then clears it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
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
	 * Static so another screen can ask for a reload; FinishOnDismissListener sets it before
	 * finishing.
	 */
	protected static boolean autoRefresh = false;
	
	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		TradeRequestSender.queryFundEntrusts(responseHandler, false);
		return true;
	}
	
	@Override
	public final void onCreateActivity(Bundle b) {
		setContentView(R.layout.trade_stocklist_activity);
		functionId = 7410;
		super.onCreateActivity(b);
		// Set after base setup so that the first onResume sends the initial query.
		autoRefresh = true;
		menuPath = "1-21-5-7";
	}

	@Override
	protected final void handleResponse(byte[] data, int functionId) {
		TradeQueryPacket response = new TradeQueryPacket(data);
		// Base handling runs first, then an adapter built from the same bytes replaces the list
		// contents.
		super.handleResponse(data, functionId);
    	ListItemAdapter adapter = new ListItemAdapter(getApplicationContext(), SixInfoViewBsName.class);
		adapter.setData(response, "");
		setAdapter(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(autoRefresh){
			sendRequest();
			autoRefresh = false;
		}
	}

}
