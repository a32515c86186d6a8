package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Confirms the logout of the trade home: logs the account out, opens the home of the account
 * that remains (or the login) and closes the page.
 */
final class LogoutConfirmListener2 implements DialogInterface.OnClickListener {
	private final TradeMainActivity activity;

	LogoutConfirmListener2(TradeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeMainActivity.switchToDefaultPage(activity);
		activity.finish();
	}
}
