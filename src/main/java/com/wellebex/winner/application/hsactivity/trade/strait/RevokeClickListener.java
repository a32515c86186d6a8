/*
 * Handles a row's revoke button for StraitTodayEntrustActivity. It takes the row index from the
 * clicked view's tag and points the activity's tradeData at that row. It then shows a confirmation
 * dialog whose message includes the entrust number when one is present.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.view.View;

final class RevokeClickListener implements View.OnClickListener {
    final StraitTodayEntrustActivity activity;

    RevokeClickListener(StraitTodayEntrustActivity straittodayentrustactivity) {
        activity = straittodayentrustactivity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must hold an Integer. Setting the index on tradeData makes later reads of
        // entrust_no and exchange_type, as in RevokeConfirmListener, come from this row.
        activity.selectedIndex = (Integer) view.getTag();
        activity.tradeData.setIndex(activity.selectedIndex);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("\u63D0\u793A");
        String s = activity.tradeData.getString("entrust_no");
        // A missing or blank entrust number falls back to the shorter prompt.
        if (s != null && s.trim().length() > 0)
            builder.setMessage((new StringBuilder("\u662F\u5426\u64A4\u5355? \u59D4\u6258\u53F7\uFF1A"))
                    .append(s).toString());
        else
            builder.setMessage("\u662F\u5426\u64A4\u5355?");
        builder.setPositiveButton("\u786E\u5B9A", activity.getPositiveListener());
        builder.setNegativeButton("\u53D6\u6D88", activity.getPositiveListener());
        builder.show();
    }
}
