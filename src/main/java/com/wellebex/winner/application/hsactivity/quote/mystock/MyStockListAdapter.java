package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.QuoteListAdapter;

/**
 * The quote rows of the my-stocks page.
 */
final class MyStockListAdapter extends QuoteListAdapter {
	MyStockListAdapter(MyStockActivity activity) {
		super(activity);
	}
}
