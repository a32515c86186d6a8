/*
 * Dialog button handler that logs out the current trade session and then, from the password
 * activity, opens the page with id "1-4" through ActivityNavigator. The logout runs before the
 * navigation.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;

final class PasswordHelpClickListener implements DialogInterface.OnClickListener {
    final PasswordActivity activity;

    PasswordHelpClickListener(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WinnerApplication.getInstance().getTradeManager().logoutCurrentSession();
        ActivityNavigator.openPage(this.activity, "1-4");
    }
}
