package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Funds page. sendRequest shows the progress dialog and always returns true after sending the query.
 */
public class MoneyActivity extends STMoneyActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        TradeRequestSender.requestFundInfo(this.responseHandler);
        return true;
    }

    @Override
    public final CharSequence getPageTitle() {
        return getResources().getString(com.wellebex.stockwinner.shybk.R.string.rr_cxzj);
    }
}
