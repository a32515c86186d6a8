package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Told when a row's option button is tapped.
 */
public interface OptionItemListener {
	void onOptionClick(int index);
}
