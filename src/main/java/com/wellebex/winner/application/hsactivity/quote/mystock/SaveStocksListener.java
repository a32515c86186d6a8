/*
 * Uploads the locally saved stocks, using the telephone number given at construction and the
 * activity's account number. It shows a progress dialog and keeps the returned request id on the
 * activity.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class SaveStocksListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;
    final String telephone;

    SaveStocksListener(EditMyStockActivity me, String str) {
        this.activity = me;
        this.telephone = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] stockCodes = ((WinnerApplication) this.activity.getApplication()).getConfigManager().getMyStockCodes();
        List<QuoteCallback> stocks = new ArrayList<>();
        // Entries that StringUtils.parseStock cannot turn into a QuoteCallback (it returns null)
        // are left out of the upload.
        for (String code : stockCodes) {
            QuoteCallback callback = StringUtils.parseStock(code);
            if (callback != null) {
                stocks.add(callback);
            }
        }
        this.activity.showProgressDialog();
        // StockHandler compares this id with a reply's event id.
        this.activity.requestId = TradeRequestSender.uploadMyStocks(stocks, this.telephone, this.activity.accountNo);
    }
}
