package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;

import java.util.HashMap;

/**
 * Base for ETF entrust screens; subclasses build the request in createPacket, and submitEntrust
 * sends it through confirmation.
 */
public abstract class ETFMainActivity extends EntrustActivity {
	
	public abstract RequestPacket createPacket();
	
	/**
	 * Read from the launching intent in onCreate; null when the extra is missing.
	 */
	protected String activityId;
	// 界面编号 -> 业务类型
	private static HashMap<String, String> typeMap = new HashMap<String, String>();
	
	static {
		// Keys are screen ids as passed in activity_id; each group maps to one business type.
		typeMap.put("1-21-13-1-2", "1");
		typeMap.put("1-21-13-1-3", "1");
		typeMap.put("1-21-13-1-4", "1");
		
		typeMap.put("1-21-13-3-2", "2");
		typeMap.put("1-21-13-3-1", "2");
		
		typeMap.put("1-21-13-2-5", "3");
		typeMap.put("1-21-13-2-6", "3");
		typeMap.put("1-21-13-2-3", "3");
		typeMap.put("1-21-13-2-1", "3");
		typeMap.put("1-21-13-2-2", "3");
	}
	
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		
		Intent intent = this.getIntent();
		this.activityId = intent.getStringExtra("activity_id");
	}
	
	protected final String getBusinessType() {
		// Returns null for a null activityId or one not listed in typeMap.
		return typeMap.get(activityId);
	}


	@Override
	protected final void sendRefreshRequest() {
		TradeRequestSender.refresh(refreshHandler, null, AccountUtils.getCurrentAccount());

	}

	@Override
	protected final void submitEntrust() {
		if (checkInput()) {
			 RequestPacket p = createPacket();
			 // Goes through the confirm step rather than straight to the server.
			 confirmEntrust(p);
		}
	}

	

}
