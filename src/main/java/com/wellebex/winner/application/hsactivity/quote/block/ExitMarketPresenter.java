package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

/**
 * The tabs of the delisted board: "其他" opens the menu of the other markets; another tab lists
 * its market from the first page.
 */
final class ExitMarketPresenter implements BlockActivityPresenter {
	private final ExitMarketStockActivity activity;

	ExitMarketPresenter(ExitMarketStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabClick(View view) {
		String label = ((TextView) view).getText().toString();
		if (label.equals(activity.otherLabel)) {
			activity.showSubMenu();
			return false;
		}
		activity.currentMarket = label;
		activity.pageTitle = label;
		activity.setTitleText(label);
		activity.startIndex = 0;
		activity.requestQuoteData();
		return true;
	}
}
