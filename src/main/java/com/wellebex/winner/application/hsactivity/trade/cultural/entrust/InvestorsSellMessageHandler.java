package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Response message handler for investors sell entrustment activity.
 */
final class InvestorsSellMessageHandler extends TradeResponseHandler {
    
    /** Reference to the hosting activity */
    final InvestorsSellEntrustmentActivity activity;
    
    /**
     * Constructs a handler bound to the specified activity.
     *
     * @param activity the activity that owns this handler
     */
    InvestorsSellMessageHandler(InvestorsSellEntrustmentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReset() {
    }
    
    @Override
    public final void handleMessage(Message message) {
        // A message without a ResponseMessage is ignored.
        ResponseMessage response = (ResponseMessage) message.obj;
        if (response != null) {
            // A non-zero return code goes to the shared error handling, and the activity sees only
            // successful responses.
            if (response.getReturnCode() != 0) {
                handleError(response);
            } else {
                activity.handleResponse(response);
            }
        }
    }
}
