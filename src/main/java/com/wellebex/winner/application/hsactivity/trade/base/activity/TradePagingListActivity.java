package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A trade list page that is queried page by page: hasNextPage() tells whether another page
 * follows the last answer.
 */
public abstract class TradePagingListActivity extends TradeAbstractListActivity {
	protected boolean hasNextPage() {
		return false;
	}

	/** Asks for the first page of rows (request_num rows from position_str). */
	protected void setPagingParams(RequestPacket packet) {
		packet.setParam("request_num", "50");
		packet.setParam("position_str", "");
	}
}
