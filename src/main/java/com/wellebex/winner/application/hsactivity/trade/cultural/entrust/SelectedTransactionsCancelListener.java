package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

/**
 * Negative button listener of the selected transactions confirm dialog.
 */
final class SelectedTransactionsCancelListener implements DialogInterface.OnClickListener {
    
    /** Reference to the owning activity */
    final SelectedTransactionsConfigActivity activity;
    
    /**
     * Constructs the cancel listener for selected transactions dialogs.
     *
     * @param activity the hosting activity
     */
    SelectedTransactionsCancelListener(SelectedTransactionsConfigActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Puts the page back the same way onSubmit does when no row is selected, so submit can be
        // used again.
        activity.getEntrustPage().restoreSubmit();
    }
}
