/*
 * Queries records for a date range, reusing the date-range screen of its parent. onCreateActivity
 * sets functionId and menuPath after the parent's setup. sendRequest sends one data packet with
 * the typed start and end dates to responseHandler while progress is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class FundEtcContractHistroyActivity extends TradeWithDateActivity {
    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        this.functionId = 7453;
        this.menuPath = "1-21-15-4";
    }

    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        String sdate = this.startDateView.getText().toString();
        String edate = this.endDateView.getText().toString();
        // Function 7453 matches the functionId set in onCreateActivity. Keep the two in step.
        DataPacket request = new DataPacket(103, 7453);
        request.setValue("start_date", sdate);
        request.setValue("end_date", edate);
        TradeRequestSender.send(request, this.responseHandler, true);
        // Always returns true, and the dates are sent as typed, with no checks here.
        return true;
    }
}
