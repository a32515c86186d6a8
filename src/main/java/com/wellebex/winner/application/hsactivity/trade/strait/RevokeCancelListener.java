/*
 * Dialog button listener tied to StraitTodayEntrustActivity whose click handler does nothing. The
 * stored activity is not read by onClick.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.DialogInterface;

final class RevokeCancelListener implements DialogInterface.OnClickListener {
    final StraitTodayEntrustActivity activity;

    RevokeCancelListener(StraitTodayEntrustActivity straittodayentrustactivity) {
        activity = straittodayentrustactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
