package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.widget.ListView;

/**
 * The news of the my-stocks list (function "1-45"): a list of the news items of the given codes.
 */
final class MyStockInformationView extends ListView {
	String stockCodes;
	short listSize;

	MyStockInformationView(Context context) {
		super(context);
	}

	void initialize() {
		setDividerHeight(1);
	}

	/** Keeps the codes ("c1,c2") and the number of items to show. */
	void loadNews(String stockCodes, short listSize) {
		this.stockCodes = stockCodes;
		this.listSize = listSize;
	}
}
