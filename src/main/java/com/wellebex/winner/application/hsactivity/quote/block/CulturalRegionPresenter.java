package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

/**
 * The tabs of the cultural block page: "其他" opens the menu of the other blocks; another tab
 * lists its block.
 */
final class CulturalRegionPresenter implements BlockActivityPresenter {
	private final CulturalRegionActivity activity;

	CulturalRegionPresenter(CulturalRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabClick(View view) {
		String label = ((TextView) view).getText().toString();
		if (label.equals(activity.otherLabel)) {
			activity.showSubMenu();
			return false;
		}
		activity.switchMarket(activity.marketType, label, activity.marketNameMap.get(label));
		return true;
	}
}
