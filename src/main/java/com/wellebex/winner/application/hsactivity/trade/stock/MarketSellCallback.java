/*
 * Reload callback that makes StockMarketSellActivity load its data again, passing true to
 * loadData.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeCallback;

final class MarketSellCallback implements TradeCallback
{
	final StockMarketSellActivity activity;

	MarketSellCallback(StockMarketSellActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReload()
	{
		this.activity.loadData(true);
	}
}
