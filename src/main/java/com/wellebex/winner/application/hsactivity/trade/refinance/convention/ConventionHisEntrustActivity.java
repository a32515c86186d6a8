/*
 * Lists historical convention entrusts for a date range. The page is tagged with function 9090 and
 * the stock-list layout. Each request copies the start and end text from the inherited date views
 * into a ConventionHisEntrustQuery and sends it with a progress dialog shown.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionHisEntrustQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class ConventionHisEntrustActivity extends TradeWithDateActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        // Both dates are taken as plain text from the date views; nothing here checks their order
        // or emptiness.
        String startDate = this.startDateView.getText().toString();
        String endDate = this.endDateView.getText().toString();
        ConventionHisEntrustQuery query = new ConventionHisEntrustQuery();
        query.setStartDate(startDate);
        query.setEndDate(endDate);
        TradeRequestSender.sendRequest(query, this.responseHandler, true);
        // Returns false after sending, unlike the paged list pages, which return true.
        return false;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        this.functionId = 9090;
        setContentView(R.layout.trade_stocklist_activity);
        // The base setup runs with functionId and the layout already set; menuPath is assigned after
        // it.
        super.onCreateActivity(bundle);
        this.menuPath = "1-21-22-2-9";
    }
}
