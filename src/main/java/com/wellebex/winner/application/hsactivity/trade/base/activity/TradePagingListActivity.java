package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A trade list page that is queried page by page: hasNextPage() tells whether another page
 * follows the last answer.
 */
public abstract class TradePagingListActivity extends TradeAbstractListActivity {
	protected boolean hasNextPage() {
		return false;
	}
}
