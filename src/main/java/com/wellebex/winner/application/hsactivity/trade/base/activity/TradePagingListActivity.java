package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A trade list page that is queried page by page: hasNextPage() tells whether another page
 * follows the last answer.
 */
public abstract class TradePagingListActivity extends TradeAbstractListActivity {
	/** Asks a query for the first page of rows. */
	protected void fillPagingInfo(RequestPacket request) {
		request.setParam("request_num", "50");
		request.setParam("position_str", "");
	}

	protected boolean hasNextPage() {
		return false;
	}

	/** Whether the list is asked for page by page. */
	protected boolean usePaging;
	/** Where the next page starts: the position_str of the last page answered. */
	private String position = "";

	/** Asks for the page of rows (request_num rows from position_str) that follows the last. */
	protected void setPagingParams(RequestPacket packet) {
		packet.setParam("request_num", "50");
		packet.setParam("position_str", position);
	}

	/** Keeps the answer's position_str for the next page's request. */
	protected void updatePagePosition(RequestPacket page) {
		position = page.getString("position_str") == null ? "" : page.getString("position_str");
	}
}
