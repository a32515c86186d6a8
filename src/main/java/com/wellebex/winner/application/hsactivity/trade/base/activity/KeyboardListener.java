/*
 * Forwards the numeric soft keyboard's action callback to the FzzqLoginActivity it was built with,
 * calling login on every action.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.items.HsNumSoftKeyBoard;

/**
 * The keyboard's send key logs in.
 */
final class KeyboardListener implements HsNumSoftKeyBoard.ActionListener {
	private final FzzqLoginActivity activity;

	KeyboardListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.login();
	}
}
