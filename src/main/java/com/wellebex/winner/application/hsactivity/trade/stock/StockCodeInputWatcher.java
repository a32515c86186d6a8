/*
 * Code-input listener for QuanZhengActivity that starts a code lookup when the entry is exactly
 * six characters long.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

final class StockCodeInputWatcher implements StockCodeQueryListener {
    final QuanZhengActivity activity;

    StockCodeInputWatcher(QuanZhengActivity quanZhengActivity) {
        this.activity = quanZhengActivity;
    }

    @Override
    public final void onCodeChanged(CharSequence charSequence) {
        // query only once a full six-digit code has been entered
        if (charSequence.length() == 6) {
            // The code is read again from codeEdit rather than taken from the passed text. It is
            // kept in stockCode so the lookup reply can be matched against it, and it is sent with
            // the fixed value 4.
            this.activity.stockCode = this.activity.codeEdit.getText().toString();
            TradeRequestSender.queryCode(this.activity.handler, 4, this.activity.stockCode);
        }
    }
}
