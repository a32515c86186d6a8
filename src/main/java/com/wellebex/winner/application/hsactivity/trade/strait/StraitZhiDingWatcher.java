/*
 * On each text change in StraitZhiDingAcitvity, sets the unit field from the current account's
 * contract unit for the activity's code value.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

final class StraitZhiDingWatcher implements TextWatcher {
    final StraitZhiDingAcitvity activity;

    StraitZhiDingWatcher(StraitZhiDingAcitvity straitzhidingacitvity) {
        activity = straitzhidingacitvity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Unlike the buy-side code watcher, this sends no query and refreshes no amount, and it
        // does not read the changed text passed in.
        activity.setEntrustValue(DateConstants.unit,
                WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                        .getContractUnit(activity.getEntrustValue(DateConstants.code)));
    }
}
