/*
 * Stores each incoming trade reply's ResponseMessage in response and posts a ResponseRunnable
 * built on this handler, which keeps the PriceEntrustView page.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class ResponseHandler extends TradeResponseHandler {
    ResponseMessage response;
    final PriceEntrustView searchActivity;

    ResponseHandler(PriceEntrustView priceEntrustPage2) {
        this.searchActivity = priceEntrustPage2;
    }

    public final void onNoData() {
    }

    @Override
    public final void handleResponse(Message responseMsg) {
        // The message's obj must hold a ResponseMessage. Each reply overwrites the previous one.
        this.response = (ResponseMessage) responseMsg.obj;
        post(new ResponseRunnable(this));
    }
}
