/*
 * Shows a paged list of convention contracts. Setup tags the page with function 9019 and the
 * shared stock-list layout. Each refresh shows a progress dialog and sends one
 * ConventionContractQuery, whose reply goes to the inherited responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionContractQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class ConventionContractActivity extends TradePagingListActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        ConventionContractQuery query = new ConventionContractQuery();
        // Paging fields go onto the query before it is handed to TradeRequestSender, so each
        // refresh carries the base page's current paging state.
        setPagingParams(query);
        TradeRequestSender.sendRequest(query, this.responseHandler, true);
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        this.functionId = 9019;
        setContentView(R.layout.trade_stocklist_activity);
        // The base setup sees functionId and the layout, but menuPath only after it returns.
        super.onCreateActivity(bundle);
        this.menuPath = "1-21-22-2-8";
    }
}
