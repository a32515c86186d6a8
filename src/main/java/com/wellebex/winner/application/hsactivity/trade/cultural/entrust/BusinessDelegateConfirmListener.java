package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

/**
 * Confirm listener of the business delegation page; starts the follow-up work on a separate thread.
 */
final class BusinessDelegateConfirmListener implements DialogInterface.OnClickListener {
    
    /** Reference to the owning activity */
    final BusinessDelegateActivity activity;
    
    /**
     * Constructs a listener for handling business delegation confirmation events.
     *
     * @param activity the hosting activity
     */
    BusinessDelegateConfirmListener(BusinessDelegateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The deferred order step runs on the UI thread before the background request is started.
        activity.submitDeferredOrder();
        
        // The thread receives this listener rather than the activity.
        Thread asyncRequest = new DelegateRequestThread(this);
        asyncRequest.start();
    }
}
