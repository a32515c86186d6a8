package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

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
		// The chosen row's view: a page may take the market's title from its text.
		ListView list = ((AlertDialog) dialog).getListView();
		activity.handleMenuItemClick(list.getChildAt(which - list.getFirstVisiblePosition()), items[which]);
	}
}
