package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

/**
 * A tap on one of the page's own tab buttons, handled like a tab of the tab bar.
 */
final class TabClickListener implements View.OnClickListener {
	final MyStockActivity activity;

	TabClickListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.getPresenter().onTabClick(view);
	}
}
