/*
 * Dialog button handler that shows the progress dialog and asks
 * TradeRequestSender.downloadMyStocks for the saved list, using the stored telephone number and
 * the activity's account number. The returned id is kept as requestId so StockHandler can match it
 * against the reply's event id.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

final class UploadClickListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    UploadClickListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDialog();
        WinnerApplication wa = (WinnerApplication) this.activity.getApplication();
        this.activity.requestId = TradeRequestSender.downloadMyStocks(wa.getConfigManager().getUserTelephone(), this.activity.accountNo);
    }
}
