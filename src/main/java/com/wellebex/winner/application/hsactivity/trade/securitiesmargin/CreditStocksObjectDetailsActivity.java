/*
 * Lists securities-lending contracts, with a date range that is sent only when the config key
 * margin_stockdebit_detail is 1. In that case sendRequest copies the start and end dates from the
 * inherited date views into the request. Otherwise onCreateActivity hides the date layout and the
 * request goes out without dates.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.protocol.packet.trade.margin.StockDebitDetailQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 融券合同
 * 
 */
public class CreditStocksObjectDetailsActivity extends TradeWithDateActivity {

    @Override
    protected final boolean sendRequest() {
	showProgressDialog();
	String startDate = startDateView.getText().toString();
	String endDate = endDateView.getText().toString();
	StockDebitDetailQuery request = new StockDebitDetailQuery();
	// The start date is written both through setBeginDate and as the raw begin_date field.
	if (isStockDebitDetail()){
	    request.setBeginDate(startDate);
	    request.setValue("begin_date", startDate);
	    request.setEndDate(endDate);
	}
	TradeRequestSender.send(request, responseHandler, true);
	return true;
    }

    /* 初始化Activity内容 */
    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
	setContentView(R.layout.trade_stocklist_activity);
	menuPath = "1-21-9-3-5";
	super.onCreateActivity(savedInstanceState);
	functionId = 706;
	if (!isStockDebitDetail()) {
	    ViewGroup date_input = (ViewGroup) findViewById(R.id.date_layout);
	    date_input.setVisibility(View.GONE);
	}
    }

    /**
     * Returns true only for config value 1; 0 and any other value give false.
     */
    private static boolean isStockDebitDetail() {
	int v = WinnerApplication.getInstance().getConfig().getInt("margin_stockdebit_detail");
	switch (v) {
	case 0: return false;
	case 1: return true;
	default:
	    return false;
	}
    }
}
