/*
 * Confirm-button handler for the QuanZheng entrust dialog. It takes the code and amount captured
 * when the dialog was built and combines them with the activity's current price and
 * shareholderCode fields. From these it builds a LofEntrustRequest with fixed property, direction
 * and type codes, and sends it through TradeRequestSender on the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.os.Handler;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.winner.network.TradeRequestSender;

final class QuanZhengConfirmClickListener implements DialogInterface.OnClickListener {
    final QuanZhengActivity activity;
    final String stockCode;
    final String volume;

    QuanZhengConfirmClickListener(QuanZhengActivity quanZhengActivity, String code, String amount) {
        this.activity = quanZhengActivity;
        this.stockCode = code;
        this.volume = amount;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.showProgressDialog();
        String code = this.stockCode;
        // price and shareholderCode are read at click time, not when the dialog was built. price
        // holds the value QuanZhengResultTask stored from the latest code lookup.
        String price = this.activity.price;
        String account = this.activity.shareholderCode;
        String amount = this.volume;
        Handler handler = this.activity.handler;
        LofEntrustRequest entrustRequest = new LofEntrustRequest();
        entrustRequest.setStockCode(code);
        entrustRequest.setStockAccount(account);
        entrustRequest.setExchangeType(price);
        entrustRequest.setEntrustAmount(amount);
        entrustRequest.setEntrustProp("P");
        entrustRequest.setEntrustDirection("2");
        entrustRequest.setEntrustType("1");
        TradeRequestSender.sendRequest(entrustRequest, handler, false);
        // The entrust button is turned back on right after sending, without waiting for the reply.
        this.activity.entrustButton.setEnabled(true);
    }
}
