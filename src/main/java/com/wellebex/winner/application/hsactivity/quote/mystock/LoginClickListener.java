/*
 * Dialog button handler that passes the edit activity to LoginHelper.gotoLogin, so pressing the
 * button starts the login flow from this screen.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.quotecell.LoginHelper;

final class LoginClickListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    LoginClickListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginHelper.gotoLogin(this.activity);
    }
}
