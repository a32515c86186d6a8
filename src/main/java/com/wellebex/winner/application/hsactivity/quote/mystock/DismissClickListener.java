/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored activity is not
 * read in onClick.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    DismissClickListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
