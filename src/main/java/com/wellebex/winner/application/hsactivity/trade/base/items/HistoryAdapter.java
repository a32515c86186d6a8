package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

/**
 * The rows of a history query; group names the field the handler groups the rows by.
 */
public class HistoryAdapter extends BaseTradeAdapter {
	protected final String group;

	public HistoryAdapter(Context context, String group) {
		super(context);
		this.group = group;
	}
}
