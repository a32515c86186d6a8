/*
 * Shows a paged list of convention entrusts. The page is tagged with function 9018 and the
 * stock-list layout. Each refresh shows a progress dialog and sends a ConventionEntrustQuery,
 * whose reply reaches the inherited responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionEntrustQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class ConventionEntrustActivity extends TradePagingListActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        ConventionEntrustQuery query = new ConventionEntrustQuery();
        setPagingParams(query);
        TradeRequestSender.sendRequest(query, this.responseHandler, true);
        // Returns true after sending, unlike the date-range history pages, which return false.
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        this.functionId = 9018;
        setContentView(R.layout.trade_stocklist_activity);
        // functionId and the layout are set before the base setup runs; menuPath is assigned only
        // afterwards.
        super.onCreateActivity(bundle);
        this.menuPath = "1-21-22-2-3";
    }
}
