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
        // The unit is looked up again on every keystroke for the current code field.
        activity.setFieldValue(DateConstants.unit,
                WinnerApplication.getInstance().getTradeManager().getAccountInfo()
                        .getUnit(activity.getFieldValue(DateConstants.code)));
        AccountInfo accountInfo = WinnerApplication.getInstance().getTradeManager().getAccountInfo();
        String s = activity.getFieldValue(DateConstants.code);
        // A query is sent only for codes present in codeMap; a null map sends nothing. The result
        // arrives at queryHandler, and access$1100 runs straight away.
        if (accountInfo.codeMap == null ? false : accountInfo.codeMap.containsKey(s)) {
            TradeRequestSender.queryCode(activity.queryHandler, 16,
                    activity.getFieldValue(DateConstants.code));
            StraitBuyActivity.access$1100(activity);
        }
    }
}
