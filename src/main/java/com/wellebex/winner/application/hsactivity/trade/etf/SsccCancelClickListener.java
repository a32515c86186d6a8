/*
 * Handles a tap on a row's cancel button. It stores the tapped row on the activity, moves
 * tradeData to that row and shows a confirm dialog whose two buttons use the activity's own
 * listeners, so the confirm step reads the same row.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

final class SsccCancelClickListener implements View.OnClickListener {
    final SSCCActivity activity;

    SsccCancelClickListener(SSCCActivity sscc) {
        this.activity = sscc;
    }

    @Override
    public final void onClick(View v) {
        // The button tag must be an Integer row index. It selects the row that
        // the confirm listener reads.
        this.activity.counter = (Integer) v.getTag();
        this.activity.tradeData.setRow(this.activity.counter);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String entrust_no = this.activity.tradeData.getValue("entrust_no");
        String s = "是否撤单?";
        // The order number is added to the prompt only when it is non-blank. Otherwise only the
        // bare question is shown.
        if (entrust_no != null && entrust_no.trim().length() > 0) {
            s = s + " 委托号：" + entrust_no;
        }
        builder.setMessage(s);
        builder.setPositiveButton("确定", this.activity.getPositiveListener());
        builder.setNegativeButton("取消", this.activity.getNegativeListener());
        builder.show();
    }
}
