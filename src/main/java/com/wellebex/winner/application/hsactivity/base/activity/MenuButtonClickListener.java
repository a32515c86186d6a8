package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.MenuItem2;

/**
 * A bottom-bar button: the page handles its item first, then the frame, otherwise the item's page
 * opens.
 */
final class MenuButtonClickListener implements View.OnClickListener {
	private final AbstractActivity activity;

	MenuButtonClickListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MenuItem2 item = (MenuItem2) view.getTag();
		if (item != null && !activity.dispatchMenuItem(view, item)) {
			ActivityNavigator.openPage(activity, item.getId());
		}
	}
}
