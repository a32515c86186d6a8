/*
 * Lists credit securities information by sending a CreditStockHolderQuery with no extra fields and
 * leaving the reply to the inherited list handling.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.margin.CreditStockHolderQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 信用证券信息
 *
 */

public class CreditStockHolderQueryActivity extends TradeAbstractListActivity {

    @Override
    protected final boolean sendRequest() {
	showProgressDialog();
	CreditStockHolderQuery oDDRequest = new CreditStockHolderQuery();
	TradeRequestSender.send(oDDRequest, responseHandler, true);
	return true;
    }

    /* 初始化Activity内容 */
    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
	setContentView(R.layout.trade_stocklist_activity);
	menuPath = "1-21-9-5-12";
	super.onCreateActivity(savedInstanceState);
	// functionId is set after super.onCreateActivity returns, so it holds 407 only from then on.
	functionId = 407;
    }
}
