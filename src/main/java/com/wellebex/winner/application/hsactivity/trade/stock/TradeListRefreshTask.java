/*
 * Runnable that shows the activity's tradeData, reading the field when it runs rather than when it
 * is built.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class TradeListRefreshTask implements Runnable
{
	final TradeListActivity activity;

	TradeListRefreshTask(TradeListActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		this.activity.showData(this.activity.tradeData);
	}
}
