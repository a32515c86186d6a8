package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class RateQueryUtfActivity extends TradeListActivity<SixTradeView> {
    @Override
    protected final boolean queryData() {
        showProgressDialog();
        // Sends function 28502, the same id stored in functionId by initPage; change both
        // together.
        TradeRequestSender.sendRequest(new QueryPacket(112, 28502), this.queryHandler, true);
        return true;
    }

    @Override
    public final void initPage(Bundle bundle) {
        this.functionId = 28502;
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
        getStockListView().setOnCreateContextMenuListener(this);
        getStockListView().setTextFilterEnabled(false);
        getStockListView().requestFocus();
        getStockListView().requestFocusFromTouch();
        super.initPage(bundle);
        // Assigned after super.initPage, so during that call pageId still holds its earlier value.
        this.pageId = "1-21-9-5-15";
    }
}
