package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.menu.MenuSelectListener;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.MenuItem2;

/**
 * An item of the more menu: the menu closes, then the page handles the item, or else the frame,
 * or else its page opens.
 */
final class MoreMenuSelectListener implements MenuSelectListener {
	private final AbstractActivity activity;

	MoreMenuSelectListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuSelected(View view, MenuItem2 item) {
		activity.dismissMoreMenu();
		if (!activity.dispatchMenuItem(view, item)) {
			ActivityNavigator.openPage(activity, item.getId());
		}
	}
}
