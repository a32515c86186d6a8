package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * A row's "交易" button: the row becomes the chosen one and its trade page opens.
 */
final class QuoteOperateClickListener implements View.OnClickListener {
	final NewthridmarketQuoteQueryActivity activity;

	QuoteOperateClickListener(NewthridmarketQuoteQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.datasetIndex = (Integer) v.getTag();
		activity.tradeData.setIndex(activity.datasetIndex);
		NewthridmarketQuoteQueryActivity.openTradePage(activity);
	}
}
