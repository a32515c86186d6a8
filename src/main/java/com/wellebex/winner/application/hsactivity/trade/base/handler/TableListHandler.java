package com.wellebex.winner.application.hsactivity.trade.base.handler;

import com.wellebex.winner.application.hsactivity.trade.base.items.TableListAdapter;

/**
 * The handler of a configurable four-column list page: its query, the function id of the list
 * answer, the row adapter and the row taps.
 */
public interface TableListHandler extends TradeBusinessHandler {
	TableListAdapter onCreateOptionAdapter();

	int getListViewFunctionId();

	void OnItemClickListener(int index);
}
