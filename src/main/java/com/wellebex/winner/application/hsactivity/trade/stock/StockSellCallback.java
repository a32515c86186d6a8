/*
 * Reload callback that makes StockSellActivity load its data again, passing true to loadData.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeCallback;

final class StockSellCallback implements TradeCallback
{
	final StockSellActivity activity;

	StockSellCallback(StockSellActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReload()
	{
		this.activity.loadData(true);
	}
}
