/*
 * Negative-button listener for the server-error dialog; its click does nothing, so AlertDialog's
 * default dismissal closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final TransferResultTask task;

    DismissDialogListener(TransferResultTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
