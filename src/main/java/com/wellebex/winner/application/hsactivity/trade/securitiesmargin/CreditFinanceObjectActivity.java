/*
 * Lists financing target securities page by page, with an optional stock code filter.
 * onCreateActivity finds the search button and the code field and binds the field to a custom soft
 * keyboard. sendRequest reads that field, fills the paging info and adds the code only when it is
 * not blank. The search button's listener is a FinanceSearchClickListener built around this
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.protocol.packet.trade.margin.FinanceObjectQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 融资标的查询
 *
 */
public class CreditFinanceObjectActivity extends
		TradePagingListActivity {
    private Button searchButton;
    /**
     * Holds the search code; its text goes to setStockCode when it is not blank and is read again
     * on every request.
     */
    private EditText dateEditText;

    @Override
    protected final boolean sendRequest() {
	String searchKey = dateEditText.getText().toString();
	showProgressDialog();
	FinanceObjectQuery oDDRequest = new FinanceObjectQuery();
	fillPagingInfo(oDDRequest);

	// A blank entry sends the query with no stock code filter.
	if (!StringUtils.isBlank(searchKey)) {
	    oDDRequest.setStockCode(searchKey);
	}
	TradeRequestSender.send(oDDRequest, responseHandler, true);
	return true;
    }

    private View.OnClickListener searchClickListener = new FinanceSearchClickListener(
	    this);

    /* 初始化Activity内容 */
    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
	setContentView(R.layout.trade_stocklist_activity_support_code_search);
	menuPath = "1-21-9-2-4";
	functionId = 715;
	searchButton = ((Button) findViewById(R.id.search_btn));
	searchButton.setOnClickListener(searchClickListener);
	dateEditText = ((EditText) findViewById(R.id.startdateET));
	softKeyBoard = new MySoftKeyBoard(this, 0);
	// 为代码输入框绑定软键盘
	softKeyBoard.addEditText(dateEditText);
	// The base setup sends the first query, which reads the code field found above.
	super.onCreateActivity(savedInstanceState);
    }
}
