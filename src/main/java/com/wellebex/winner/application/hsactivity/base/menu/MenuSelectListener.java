package com.wellebex.winner.application.hsactivity.base.menu;

import android.view.View;

import com.wellebex.winner.model.MenuItem2;

/**
 * Told when an item of the more menu is tapped.
 */
public interface MenuSelectListener {
	void onMenuSelected(View view, MenuItem2 item);
}
