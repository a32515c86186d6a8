/*
 * Lists orders that can still be withdrawn. sendRequest asks
 * TradeRequestSender.requestWithdrawList for them on responseHandler, and getListItemClass names
 * the row view class the list uses.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Withdraw list with SixInfoButtonViewBsName rows. sendRequest always returns true after sending the
 * withdrawable query.
 */
public class WithdrawActivity extends STWithdrawActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        // responseHandler, cast to android.os.Handler, receives the list reply.
        TradeRequestSender.requestWithdrawList((Handler) this.responseHandler);
        return true;
    }

    @Override
    protected final Class<SixInfoButtonViewBsName> getListItemClass() {
        return SixInfoButtonViewBsName.class;
    }
}
