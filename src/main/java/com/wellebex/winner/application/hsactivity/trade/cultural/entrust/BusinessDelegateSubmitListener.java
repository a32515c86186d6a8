package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * Listener that sends the pending order of the business delegation page.
 */
final class BusinessDelegateSubmitListener implements DialogInterface.OnClickListener {
    
    /** Reference to the owning activity */
    final BusinessDelegateActivity activity;
    
    /**
     * Constructs a listener for handling business delegation submission events.
     *
     * @param activity the hosting activity
     */
    BusinessDelegateSubmitListener(BusinessDelegateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // sendRequest is called before the order is sent, and onRequestSent after it. Keep
        // this order when changing the steps.
        activity.sendRequest();
        // The held order goes out alone, or with the sell order pending beside a buy.
        if (activity.pendingSellOrder != null) {
            TradeRequestSender.send(activity.pendingSellOrder, activity.tradeHandler, false);
            activity.pendingSellOrder = null; // sent once: submitDeferredOrder finds nothing left
        }
        activity.onRequestSent();
    }
}
