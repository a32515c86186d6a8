/*
 * Turns a tab selection on the login screen into a login-mode switch by matching the tab's text
 * resource id and calling the screen's static switch method.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.widget.TabSwitchListener;

/**
 * The login tabs: normal, margin and option login.
 */
final class LoginTabListener implements TabSwitchListener {
	private final FzzqLoginActivity activity;

	LoginTabListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void selectMoneyType(int textResId) {
		if (textResId == R.string.fzzq_margin_login) {
			FzzqLoginActivity.switchToMarginLogin(activity);
		} else if (textResId == R.string.fzzq_option_login) {
			FzzqLoginActivity.switchToOptionLogin(activity);
		} else {
			// Any id other than the margin and option tabs' ids selects the normal login.
			FzzqLoginActivity.switchToNormalLogin(activity);
		}
	}
}
