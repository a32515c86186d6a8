package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.model.MenuItem2;

/**
 * A choice in a quote page's market menu, handled as a menu item of the page.
 */
final class MenuChoiceListener implements DialogInterface.OnClickListener {
	private final AbstractBaseHListActivity activity;
	private final MenuItem2[] items;

	MenuChoiceListener(AbstractBaseHListActivity activity, MenuItem2[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.handleMenuItemClick(null, items[which]);
	}
}
