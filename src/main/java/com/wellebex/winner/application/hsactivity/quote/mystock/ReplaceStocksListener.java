/*
 * Uploads the locally saved stock list as QuoteCallback entries and records the request id, so the
 * reply can be matched by its event id. Codes for which StringUtils.parseStock returns null are
 * dropped.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class ReplaceStocksListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    ReplaceStocksListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] mystocks = ((WinnerApplication) this.activity.getApplication()).getConfigManager().getMyStockCodes();
        List<QuoteCallback> stocks = new ArrayList<>();
        if (mystocks != null) {
            for (String code : mystocks) {
                QuoteCallback callback = StringUtils.parseStock(code);
                if (callback != null) {
                    stocks.add(callback);
                }
            }
        }
        // A null, empty or single-blank saved list only shows a toast instead of the progress
        // dialog. The upload below is still sent, in that case with an empty list.
        if (mystocks == null || mystocks.length == 0 || (mystocks.length == 1 && mystocks[0].equals(""))) {
            EditMyStockActivity.showToast("服务器自选股被清空！");
        } else {
            this.activity.showProgressDialog();
        }
        // requestId is overwritten by each send, so only the latest request's reply matches.
        this.activity.requestId = TradeRequestSender.uploadMyStocks(stocks, ((WinnerApplication) this.activity.getApplication()).getConfigManager().getUserTelephone(), this.activity.accountNo);
    }
}
