/*
 * Click handler that asks QuanZhengActivity to run its quote query, adding no checks of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

final class QuanZhengActionClickListener implements View.OnClickListener {
    final QuanZhengActivity activity;

    QuanZhengActionClickListener(QuanZhengActivity quanZhengActivity) {
        this.activity = quanZhengActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.queryQuote();
    }
}
