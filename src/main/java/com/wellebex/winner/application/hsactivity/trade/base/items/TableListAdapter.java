package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

/**
 * The rows of a configurable four-column list.
 */
public class TableListAdapter extends BaseTradeAdapter {
	public TableListAdapter(Context context) {
		super(context);
	}
}
