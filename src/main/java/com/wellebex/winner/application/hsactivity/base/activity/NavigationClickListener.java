package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.MenuItem2;

import java.util.List;

/**
 * Title-bar buttons: back closes the page, the home button opens the first page of the bottom menu.
 */
final class NavigationClickListener implements View.OnClickListener {
	private final AbstractActivity activity;

	NavigationClickListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.home_button) {
			activity.onBackPressed();
		} else if (view.getId() == R.id.set_button) {
			List<MenuItem2> menus = activity.getMenuItems();
			if (!menus.isEmpty()) ActivityNavigator.openPage(activity, menus.get(0).getId());
		}
	}
}
