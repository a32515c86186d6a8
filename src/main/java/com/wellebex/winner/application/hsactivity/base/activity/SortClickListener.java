package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

/**
 * A tap on a sortable column title of a quote table.
 */
final class SortClickListener implements View.OnClickListener {
	private final AbstractBaseHListActivity activity;
	private final int column;

	SortClickListener(AbstractBaseHListActivity activity, int column) {
		this.activity = activity;
		this.column = column;
	}

	@Override
	public void onClick(View view) {
		activity.sortByColumn(column);
	}
}
