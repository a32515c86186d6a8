/*
 * Reacts to a selection in the account type spinner by making the trade manager's login account at
 * that position current on the login activity, then refreshing the login form.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.LoginAccount;

/**
 * 切换账户类型
 */
final class AccountTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    AccountTypeSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView,
            View view, int position, long id) {
        // With no login accounts, whether the list is null or empty, the handler returns before
        // touching the form.
        if ((WinnerApplication.getInstance().getTradeManager().getLoginAccounts() == null)
                || (WinnerApplication.getInstance().getTradeManager().getLoginAccounts().size() == 0)) {
            return;
        }
        // A position past the end leaves the current account unchanged but still refreshes the
        // form; for example, position 3 with three accounts keeps the previous account.
        if (position < WinnerApplication.getInstance().getTradeManager().getLoginAccounts().size())
            this.activity.currentLoginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccounts().get(position);
        LoginActivity.refreshLoginForm(this.activity);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
