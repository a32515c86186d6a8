package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.GuideFunction;

/**
 * A cell of the more-trade grid opens its function's page with the function's title.
 */
final class GuideItemClickListener implements View.OnClickListener {
	private final TradeFuctionGuideActivity activity;

	GuideItemClickListener(TradeFuctionGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GuideFunction function = (GuideFunction) view.getTag();
		ActivityNavigator.openPageWithIntent(activity, function.id, new Intent().putExtra("title", function.title));
	}
}
