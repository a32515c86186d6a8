package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

/**
 * Dialog click listener of the buy entrustment page.
 */
final class InvestorsBuyCancelListener implements DialogInterface.OnClickListener {
    
    /** Reference to the owning activity */
    final InvestorsBuyEntrustmentActivity activity;
    
    /**
     * Constructs the cancel listener for buy entrustment dialogs.
     *
     * @param activity the hosting activity
     */
    InvestorsBuyCancelListener(InvestorsBuyEntrustmentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any click on this button reloads the buyable quantity, whichever button it was.
        activity.queryEntrustStatus();
    }
}
