/*
 * Dialog button handler that calls EditMyStockActivity.syncMyStocks with the stored activity, the
 * same call SyncClickListener makes, whatever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class SyncConfirmListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    SyncConfirmListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditMyStockActivity.syncMyStocks(this.activity);
    }
}
