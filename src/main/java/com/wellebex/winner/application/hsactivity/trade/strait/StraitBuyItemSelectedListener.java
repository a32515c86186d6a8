/*
 * Reacts to the option chosen in a StraitBuyActivity spinner by relabelling the maximum-amount
 * field and filling its value, either through a fresh maximum-amount query or from the cached
 * contractData.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

final class StraitBuyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final StraitBuyActivity activity;

    StraitBuyItemSelectedListener(StraitBuyActivity straitbuyactivity) {
        activity = straitbuyactivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        String s = (String) ((TextView) view).getText();
        // The first option clears the maximum amount and calls queryMaxAmount. The second shows
        // enable_amount only when the cached contract matches the typed code.
        if (s.equals("\u8BA2\u7ACB")) {
            activity.setEntrustValue(DateConstants.maxcanlable, "\u6700\u5927\u53EF\u8BA2");
            activity.setEntrustValue(DateConstants.maxcanamount, "");
            activity.queryMaxAmount();
        } else {
            activity.setEntrustValue(DateConstants.maxcanlable, "\u6700\u5927\u53EF\u8F6C");
            // When contractData is null or its contract_code differs from the code field,
            // maxcanamount keeps the value it already had.
            if (activity.contractData != null
                    && activity.contractData.getString("contract_code").equals(
                    activity.getEntrustValue(DateConstants.code)))
                activity.setEntrustValue(DateConstants.maxcanamount, activity.contractData.getString("enable_amount"));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
