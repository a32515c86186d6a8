/*
 * Dialog button handler that runs EditMyStockActivity.syncMyStocks for its activity. It ignores
 * which button was pressed and does not touch the dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class SyncClickListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    SyncClickListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditMyStockActivity.syncMyStocks(this.activity);
    }
}
