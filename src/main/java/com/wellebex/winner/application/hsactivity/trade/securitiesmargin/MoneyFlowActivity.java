/*
 * Money flow query over the date range typed into the start and end date views, sent as function
 * 412 to responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class MoneyFlowActivity extends TradeWithDateActivity {
    @Override
    protected final boolean sendRequest() {
        // The date text is sent as shown, with no format check here.
        String startDate = this.startDateView.getText().toString();
        String endDate = this.endDateView.getText().toString();
        QueryPacket queryPacket = new QueryPacket(112, 412);
        queryPacket.setParameter("start_date", startDate);
        queryPacket.setParameter("end_date", endDate);
        TradeRequestSender.sendRequest(queryPacket, this.responseHandler, true);
        // Returns false after sending, unlike the other query pages here, which return true.
        return false;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
        // menuPath is set before super.onCreateActivity, while functionId is set only after it returns.
        this.menuPath = "1-21-9-5-16";
        super.onCreateActivity(bundle);
        // Matches the 412 that sendRequest puts in its packet; change both together.
        this.functionId = 412;
    }
}
