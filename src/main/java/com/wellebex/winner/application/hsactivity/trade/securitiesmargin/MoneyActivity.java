package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Funds page. queryData shows the progress dialog and always returns true after sending the query.
 */
public class MoneyActivity extends STMoneyActivity {
    @Override
    protected final boolean queryData() {
        showProgressDialog();
        TradeRequestSender.queryFunds(this.queryHandler);
        return true;
    }

    @Override
    public final CharSequence getPageTitle() {
        return getResources().getString(com.wellebex.stockwinner.shybk.R.string.rr_cxzj);
    }
}
