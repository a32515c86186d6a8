package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class RateQueryUtfActivity extends TradeListActivity<SixTradeView> {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        // Sends function 28502, the same id stored in functionId by onCreateActivity; change both
        // together.
        TradeRequestSender.sendRequest(new QueryPacket(112, 28502), this.responseHandler, true);
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        this.functionId = 28502;
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
        getStockListView().setOnCreateContextMenuListener(this);
        getStockListView().setTextFilterEnabled(false);
        getStockListView().requestFocus();
        getStockListView().requestFocusFromTouch();
        super.onCreateActivity(bundle);
        // Assigned after super.onCreateActivity, so during that call menuPath still holds its earlier value.
        this.menuPath = "1-21-9-5-15";
    }
}
