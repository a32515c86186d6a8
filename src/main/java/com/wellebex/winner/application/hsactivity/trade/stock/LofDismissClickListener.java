/*
 * Cancel-button handler for the LOF fund dialog: it closes the dialog and turns the entrust button
 * back on without sending anything.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class LofDismissClickListener implements DialogInterface.OnClickListener {
    final OTLofFundPurchaseRedeemActivity activity;

    LofDismissClickListener(OTLofFundPurchaseRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.entrustButton.setEnabled(true);
    }
}
