package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Withdraw list with SixInfoButtonViewBsName rows. queryData always returns true after sending the
 * withdrawable query.
 */
public class WithdrawActivity extends STWithdrawActivity {
    @Override
    protected final boolean queryData() {
        showProgressDialog();
        TradeRequestSender.queryWithdrawable((Handler) this.queryHandler);
        return true;
    }

    @Override
    protected final Class<SixInfoButtonViewBsName> getItemClass() {
        return SixInfoButtonViewBsName.class;
    }
}
