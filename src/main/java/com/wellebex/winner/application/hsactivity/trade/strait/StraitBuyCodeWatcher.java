/*
 * On each edit of StraitBuyActivity's code field, sets the unit field from the current account's
 * contract unit for the code. For codes the account holds, it also sends a code query and
 * refreshes the maximum amount.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequestSender;

final class StraitBuyCodeWatcher implements TextWatcher {
    final StraitBuyActivity activity;

    StraitBuyCodeWatcher(StraitBuyActivity straitbuyactivity) {
        activity = straitbuyactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // The code is read back from the activity rather than from the changed text, so it is
        // whatever the field holds at that moment.
        activity.setEntrustValue(DateConstants.unit,
                WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                        .getContractUnit(activity.getEntrustValue(DateConstants.code)));
        AccountInfo accountInfo = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
        String s = activity.getEntrustValue(DateConstants.code);
        // A query is sent only for codes present in codeMap; a null map sends nothing. The result
        // arrives at queryHandler, and queryMaxAmount runs straight away.
        if (accountInfo.contractUnits == null ? false : accountInfo.contractUnits.containsKey(s)) {
            // Membership is tested in accountInfo.contractUnits, keyed by the typed code. The
            // request uses function id 16 and goes through the activity's responseHandler.
            TradeRequestSender.queryCode(activity.responseHandler, 16,
                    activity.getEntrustValue(DateConstants.code));
            activity.queryMaxAmount();
        }
    }
}
