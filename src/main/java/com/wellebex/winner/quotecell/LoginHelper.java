package com.wellebex.winner.quotecell;

import android.app.Activity;

import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * Ways into the trade login and the stock screens from the quote pages.
 */
public final class LoginHelper {
	private LoginHelper() {
	}

	/** Opens the trade login, the "trade" item of the bottom menu. */
	public static void gotoLogin(Activity activity) {
		ActivityNavigator.openPage(activity, "trade");
	}
}
