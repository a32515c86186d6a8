/*
 * Async trade task for StockSellActivity. When it finishes, it closes the progress dialog, then
 * refreshes the view and refreshes the page with true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;

final class StockSellTask extends AsyncTradeTask
{
	final StockSellActivity activity;

	StockSellTask(StockSellActivity activity, Context paramContext)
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
