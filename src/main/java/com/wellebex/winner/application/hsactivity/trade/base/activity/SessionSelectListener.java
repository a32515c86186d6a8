/*
 * Changes the login activity's current login account when the trade-type spinner changes. The
 * selected index is used directly into the trade manager's login account list, and then the login
 * fields and the form are refreshed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.LoginAccount;

/**
 * 切换交易类型下拉框
 */
final class SessionSelectListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    SessionSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView,
                                     View view, int index, long id) {
        // Selecting the index already recorded in selectedSessionIndex is ignored, so repeated
        // callbacks for the same position do not reload the form.
        if (this.activity.selectedSessionIndex != index) {
            this.activity.selectedSessionIndex = index;
            this.activity.currentLoginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccounts().get(index);
            this.activity.updateLoginFields();
            LoginActivity.refreshLoginForm(this.activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
