/*
 * Dialog button handler that closes the dialog and turns the trade activity's OK button back on,
 * so the user can press it again.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class AssignTradeDismissClickListener implements DialogInterface.OnClickListener {
    final AssignTradeActivity activity;

    AssignTradeDismissClickListener(AssignTradeActivity assignTradeActivity) {
        this.activity = assignTradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.okButton.setEnabled(true);
    }
}
