/*
 * Holdings list page. sendRequest shows progress and queries holdings into responseHandler, while
 * onCreateActivity prepares the layout, the list view and three header text views.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class StocksActivity extends TradeListActivity<SixInfoViewIncome> {
    /**
     * Filled at the end of onCreateActivity; the slots are null before that.
     */
    TextView[] headerViews = new TextView[3];

    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        TradeRequestSender.queryHoldings(this.responseHandler, null, true);
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        // The function id and the empty-list message are set before the parent's setup runs.
        this.functionId = 403;
        this.emptyMessage = "当前您没有持仓！";
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_chicang_activity);
        // 8 is View.GONE, which hides that view of the holdings layout.
        findViewById(com.wellebex.stockwinner.shybk.R.id.trade_zichan_view).setVisibility(8);
        // This page supplies the list's context menu. Text filtering is off, and the list takes
        // focus in both normal and touch mode.
        getStockListView().setOnCreateContextMenuListener(this);
        getStockListView().setTextFilterEnabled(false);
        getStockListView().requestFocus();
        getStockListView().requestFocusFromTouch();
        super.onCreateActivity(bundle);
        // Set after super.onCreateActivity, so the parent's setup runs with the earlier menuPath.
        this.menuPath = "1-21-9-1-7";
        // headerViews needs at least three slots. These lookups run after super.onCreateActivity on the
        // layout set above.
        this.headerViews[0] = (TextView) findViewById(com.wellebex.stockwinner.shybk.R.id.leftview);
        this.headerViews[1] = (TextView) findViewById(com.wellebex.stockwinner.shybk.R.id.centerview);
        this.headerViews[2] = (TextView) findViewById(com.wellebex.stockwinner.shybk.R.id.rightview);
    }
}
