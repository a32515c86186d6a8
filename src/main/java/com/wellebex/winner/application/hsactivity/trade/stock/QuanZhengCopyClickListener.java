/*
 * Click handler that copies the displayed quote text into the quote input box. When the displayed
 * text is empty the input is left unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;

final class QuanZhengCopyClickListener implements View.OnClickListener {
    final QuanZhengActivity activity;

    QuanZhengCopyClickListener(QuanZhengActivity quanZhengActivity) {
        this.activity = quanZhengActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.activity.quoteText.getText())) {
            this.activity.quoteEdit.setText(this.activity.quoteText.getText());
        }
    }
}
