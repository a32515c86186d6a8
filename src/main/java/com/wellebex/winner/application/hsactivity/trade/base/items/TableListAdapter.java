package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

/**
 * The rows of a configurable four-column list.
 */
public class TableListAdapter extends BaseTradeAdapter {
	private int start;

	public TableListAdapter(Context context) {
		super(context);
	}

	/** The list starts at this answer row. */
	public void setInitialPosition(int row) {
		start = row;
	}

	@Override
	public int getCount() {
		return Math.max(super.getCount() - start, 0);
	}

	@Override
	public int findPosition(int position) {
		return position < getCount() ? position + start : -1;
	}
}
