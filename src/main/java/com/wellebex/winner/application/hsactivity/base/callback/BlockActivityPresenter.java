package com.wellebex.winner.application.hsactivity.base.callback;

import android.view.View;

/**
 * Handles a tap on a tab of a block page's tab bar; true when the tab becomes the selected one.
 */
public interface BlockActivityPresenter {
	boolean onTabClick(View view);
}
