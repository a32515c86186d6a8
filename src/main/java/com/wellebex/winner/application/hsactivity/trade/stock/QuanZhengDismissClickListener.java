/*
 * Cancel-button handler for the QuanZheng entrust dialog: it closes the dialog and turns the
 * entrust button back on, sending nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class QuanZhengDismissClickListener implements DialogInterface.OnClickListener {
    final QuanZhengActivity activity;

    QuanZhengDismissClickListener(QuanZhengActivity quanZhengActivity) {
        this.activity = quanZhengActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.entrustButton.setEnabled(true);
    }
}
