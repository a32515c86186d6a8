package com.wellebex.winner.application.widget;

/**
 * Told which tab of an HsTabView was selected, by the tab's text resource id.
 */
public interface TabSwitchListener {
	void selectMoneyType(int textResId);
}
