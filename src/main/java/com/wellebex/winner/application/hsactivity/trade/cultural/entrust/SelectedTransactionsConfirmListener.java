package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.model.packet.TradeMessage;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Confirmation listener for selected transactions order submission.
 * Ensures orders are submitted exactly once.
 */
final class SelectedTransactionsConfirmListener implements DialogInterface.OnClickListener {
    
    /** Reference to the owning activity */
    final SelectedTransactionsConfigActivity activity;
    
    /** The order to submit upon confirmation */
    final TradeMessage order;
    
    /** Flag preventing double submission */
    private boolean submitted;
    
    /**
     * Constructs a confirmation listener for the selected order.
     *
     * @param activity the hosting activity
     * @param order the order to submit
     */
    SelectedTransactionsConfirmListener(SelectedTransactionsConfigActivity activity, TradeMessage order) {
        this.activity = activity;
        this.order = order;
        this.submitted = false;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag belongs to this listener only; each confirm dialog creates a new listener, so
        // it guards against repeat clicks within one dialog.
        if (!this.submitted) {
            this.submitted = true;
            // The dialog is dismissed before the order is sent.
            dialog.dismiss();
            TradeRequestSender.send(order, activity.getHandler(), false);
        }
    }
}
