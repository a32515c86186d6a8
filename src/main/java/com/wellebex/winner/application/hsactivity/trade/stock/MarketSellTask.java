/*
 * Async trade task for StockMarketSellActivity. When it finishes, it closes the progress dialog,
 * then refreshes the view and refreshes the page with true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;

final class MarketSellTask extends AsyncTradeTask
{
	final StockMarketSellActivity activity;

	MarketSellTask(StockMarketSellActivity activity, Context paramContext)
	{
		super(paramContext);
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute()
	{
		this.activity.dismissProgressDialog();
		this.activity.refreshView();
		this.activity.refreshPage(true);
	}
}
