package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.protocol.base.model.packet.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Lists contract history for the date range entered by the user.
 */
public class FundEtcContractHistroyActivity extends TradeWithDateActivity {
    @Override
    public final void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.functionId = 7453;
        this.menuCode = "1-21-15-4";
    }

    @Override
    protected final boolean sendQuery() {
        showProgressDialog();
        String sdate = this.startDateEdit.getText().toString();
        String edate = this.endDateEdit.getText().toString();
        // Function 7453 matches the functionId set in onCreateContent. Keep the two in step.
        TradePacket request = new TradePacket(103, 7453);
        request.setValue("start_date", sdate);
        request.setValue("end_date", edate);
        // Both dates are sent exactly as typed, with no format check on this screen.
        TradeRequestSender.send(request, this.responseHandler, true);
        return true;
    }
}
