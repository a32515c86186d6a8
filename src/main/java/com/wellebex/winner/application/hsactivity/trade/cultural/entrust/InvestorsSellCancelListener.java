package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

/**
 * Dialog click listener of the sell entrustment page.
 */
final class InvestorsSellCancelListener implements DialogInterface.OnClickListener {
    
    /** Reference to the owning activity */
    final InvestorsSellEntrustmentActivity activity;
    
    /**
     * Constructs the cancel listener for sell entrustment dialogs.
     *
     * @param activity the hosting activity
     */
    InvestorsSellCancelListener(InvestorsSellEntrustmentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any click on this button reloads the sellable quantity.
        activity.queryEntrustStatus();
    }
}
