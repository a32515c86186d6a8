/*
 * Lists financing contracts, with an optional date range controlled by the config key
 * margin_moneydebit_detail. When that flag is set, the start and end dates from the inherited date
 * views go into the request. Otherwise no dates are sent and onCreateActivity hides the date input
 * layout.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.protocol.packet.trade.margin.FinanceDebitDetailQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 融资合同
 * 
 */
public class CreditFinanceObjectDetailsActivity extends TradeWithDateActivity {

    @Override
    protected final boolean sendRequest() {
	showProgressDialog();
	String startDate = startDateView.getText().toString();
	String endDate = endDateView.getText().toString();
	FinanceDebitDetailQuery request = new FinanceDebitDetailQuery();
	// The date text is read either way but is only set on the request when the flag is on.
	if (isMoneyDebitDetail()) {
	    request.setBeginDate(startDate);
	    request.setEndDate(endDate);
	}
	TradeRequestSender.send(request, responseHandler, true);
	return true;
    }

    /* 初始化Activity内容 */
    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
	setContentView(R.layout.trade_stocklist_activity);
	menuPath = "1-21-9-2-5";
	super.onCreateActivity(savedInstanceState);
	functionId = 720;
	if (!isMoneyDebitDetail()) {
	    ViewGroup date_input = (ViewGroup) findViewById(R.id.date_layout);
	    date_input.setVisibility(View.GONE);
	}
    }

    /**
     * Maps config value 1 to true; 0 and any other value, such as 2, give false.
     */
    private static boolean isMoneyDebitDetail() {
	int v = WinnerApplication.getInstance().getConfig().getInt("margin_moneydebit_detail");
	switch (v) {
	case 0: return false;
	case 1: return true;
	default:
	    return false;
	}
    }
}
