/*
 * Connects a WinnerTradeTableListPage's pull-to-refresh list to paged requests. When RefreshHelper
 * invokes onRefresh, the page's shared request packet gets paging parameters and is resent.
 * reloadData ends the list's refresh state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.refresh.RefreshHelper;
import com.wellebex.winner.network.TradeRequestSender;

final class TableRefreshCallback extends RefreshHelper {

    final WinnerTradeTableListPage page;
    
    TableRefreshCallback(WinnerTradeTableListPage page){
        this.page=page;
    }
    @Override
    protected final void onRefresh(int what, String positionStr, String requestNum) {
        // With null, fillTable only clears the page's column ids, so columns from the previous
        // page are dropped before the new reply arrives.
        this.page.fillTable(null);
        // Relies on page.requestPacket being set already, as onResume does before loading the
        // first page.
        page.requestPacket.setParam("position_str", positionStr);
        page.requestPacket.setParam("request_num", requestNum);
        TradeRequestSender.send(page.requestPacket, this.page.responseHandler, true);
        this.page.listView.setRefreshMode(what, true, true);
    }
    @Override
    protected final void reloadData() {
        this.page.listView.onRefreshComplete();
    }

}
