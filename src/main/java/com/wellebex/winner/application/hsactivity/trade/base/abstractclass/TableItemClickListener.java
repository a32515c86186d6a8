/*
 * Forwards a tap on a row of the table page's list to showDetail with that row's position.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the table page shows its detail.
 */
final class TableItemClickListener implements AdapterView.OnItemClickListener {
	private final WinnerTradeTablePage page;

	TableItemClickListener(WinnerTradeTablePage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.showDetail(position);
	}
}
