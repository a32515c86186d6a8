/*
 * Paging callbacks for a table page: each refresh reuses the page's one stored request, writes the
 * position string and row count into it, and sends it through the page's response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.refresh.RefreshHelper;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Paging of WinnerTradeTablePage: sends the page's stored request with the page position and size.
 */
final class TableRefreshHelper extends RefreshHelper {
	private final WinnerTradeTablePage page;

	TableRefreshHelper(WinnerTradeTablePage page) {
		this.page = page;
	}

	@Override
	protected void onRefresh(int what, String positionStr, String requestNum) {
		// Both params overwrite the values from the previous page, so each send carries only the
		// newest position.
		page.requestPacket.setParam("position_str", positionStr);
		page.requestPacket.setParam("request_num", requestNum);
		TradeRequestSender.send(page.requestPacket, page.responseHandler, true);
		page.listView.setRefreshMode(what, true, true);
	}

	@Override
	protected void reloadData() {
		// Ends the list's refresh state once data is reloaded.
		page.listView.onRefreshComplete();
	}
}
