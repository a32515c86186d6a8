package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the four-column list page goes to the page's handler.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
	private final WinnerTradeTableListPage page;

	ListItemClickListener(WinnerTradeTableListPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onItemClick(position);
	}
}
