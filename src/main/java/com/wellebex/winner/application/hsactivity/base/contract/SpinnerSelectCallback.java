package com.wellebex.winner.application.hsactivity.base.contract;

import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

/**
 * Told when a NumberSpinner's value changes.
 */
public interface SpinnerSelectCallback {
	void onSpinnerChanged(NumberSpinner numberspinner);
}
