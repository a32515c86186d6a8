/*
 * Queries flow records between two dates the user enters in the date views. onCreateActivity picks
 * flowType from the current account and sets menuPath and functionId before the base setup runs.
 * sendRequest then builds the packet for that flowType and framework setting and sends the entered
 * dates unchanged. In every branch that sends, the packet's second argument equals the functionId
 * set for the same case.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 
 * 银证历史流水查询
 */

public class BankHisFlowActivity extends TradeWithDateActivity {
    private int flowType = 1;

    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        // The dates are taken as the text shown, with no check here that start precedes end.
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        if (flowType == 2) {
            TradePacket request = new TradePacket(111, 1012);
            // 1012 requests carry the start date under both start_date and begin_date, while the
            // 418 requests send only start_date.
            request.setFieldValue("start_date", startDate);
            request.setFieldValue("begin_date", startDate);
            request.setFieldValue("end_date", endDate);
            TradeRequestSender.send(request, responseHandler, true);
        } else if (flowType == 1) {
            if (WinnerApplication.getInstance().getConfig().isNewFramework()) {
                TradePacket request = new TradePacket(118, 1012);
                request.setFieldValue("start_date", startDate);
                request.setFieldValue("begin_date", startDate);
                request.setFieldValue("end_date", endDate);
                TradeRequestSender.send(request, responseHandler, true);
            } else {
                TradePacket request = new TradePacket(103, 418);
                request.setFieldValue("start_date", startDate);
                request.setFieldValue("end_date", endDate);
                TradeRequestSender.send(request, responseHandler, true);
            }
        } else if (flowType == 3) {
            TradePacket request = new TradePacket(112, 418);
            request.setFieldValue("start_date", startDate);
            request.setFieldValue("end_date", endDate);
            TradeRequestSender.send(request, responseHandler, true);
        }
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle icicle) {
        flowType = 1;
        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
            flowType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                    .getTradeType();
        }

        // Any flowType other than 2, including 3, uses the 418 menu path and function id.
        if (flowType == 2) {
            menuPath = "2-8-12";
            functionId = 1012;
        } else {
            menuPath = "1-21-6-5";
            functionId = 418;
        }
        if (flowType == 1 && WinnerApplication.getInstance().getConfig().isNewFramework()) {
            functionId = 1012;
        }
        // Called last so that menuPath and functionId already hold these values during the base
        // setup.
        super.onCreateActivity(icicle);
    }
}
