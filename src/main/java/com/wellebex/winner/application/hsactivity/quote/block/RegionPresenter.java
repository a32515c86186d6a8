package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

/**
 * The tabs of the sector ranking: "其他" opens the menu of the other block markets; another tab
 * lists the blocks of its market.
 */
final class RegionPresenter implements BlockActivityPresenter {
	private final RegionActivity activity;

	RegionPresenter(RegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabClick(View view) {
		String label = ((TextView) view).getText().toString();
		if (label.equals(activity.otherLabel)) {
			activity.showSubMenu();
			return false;
		}
		short market = Integer.decode(activity.marketNameMap.get(label)).shortValue();
		activity.requestParam = new QuoteCallback("", market);
		activity.pageTitle = label;
		activity.setTitleText(label);
		activity.switchMarket(market, label);
		return true;
	}
}
