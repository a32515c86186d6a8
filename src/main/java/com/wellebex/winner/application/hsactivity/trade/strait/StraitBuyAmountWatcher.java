package com.wellebex.winner.application.hsactivity.trade.strait;

import android.text.Editable;
import android.text.TextWatcher;

final class StraitBuyAmountWatcher implements TextWatcher {
    final StraitBuyActivity activity;

    StraitBuyAmountWatcher(StraitBuyActivity straitbuyactivity) {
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
        // Every edit of the amount calls queryMaxAmount, as the code and option changes do.
        activity.queryMaxAmount();
    }
}
