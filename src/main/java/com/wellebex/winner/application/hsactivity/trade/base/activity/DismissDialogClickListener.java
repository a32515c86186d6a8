/*
 * Dialog button handler tied to the login activity; its click body is empty, so pressing the
 * button triggers no extra work.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    DismissDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which) {

    }
}
