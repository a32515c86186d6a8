/*
 * Lists historical convention contracts between two dates. The page is tagged with function 9091
 * and the stock-list layout. Each request reads the start and end text from the inherited date
 * views, puts both on a ConventionHisContractQuery and sends it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionHisContractQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class ConventionHisContractActivity extends TradeWithDateActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        // The dates go out as the views' text, unparsed, so their format is whatever those views
        // hold.
        String startDate = this.startDateView.getText().toString();
        String endDate = this.endDateView.getText().toString();
        ConventionHisContractQuery query = new ConventionHisContractQuery();
        query.setStartDate(startDate);
        query.setEndDate(endDate);
        TradeRequestSender.sendRequest(query, this.responseHandler, true);
        // Returns false after sending, unlike the paged list pages, which return true.
        return false;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        this.functionId = 9091;
        setContentView(R.layout.trade_stocklist_activity);
        // functionId and the layout must be in place before the base setup; menuPath follows it.
        super.onCreateActivity(bundle);
        this.menuPath = "1-21-22-2-10";
    }
}
