package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.TradeManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * After a login: opens the next page and closes the login screen.
 */
class LoginFinishTask implements Runnable {
	private final FzzqLoginActivity activity;

	LoginFinishTask(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.getIntent().hasExtra("dbw_login")) {
			openTransferPage();
		} else {
			FzzqLoginActivity.openNextActivity(activity);
		}
		activity.finish();
	}

	/**
	 * The guarantee account's login (1-21-9-4-6, extra dbw_login): the account just logged in becomes the guarantee
	 * account of the margin account current when the login opened, which is current again, and the collateral
	 * transfer opens in the direction of dbw_login (true: submit 1-21-9-4-1, false: return 1-21-9-4-2).
	 */
	private void openTransferPage() {
		TradeManager trade = WinnerApplication.getInstance().getTradeManager();
		activity.openingAccount.setGuaranteeAccount(trade.getCurrentAccount());
		trade.setCurrentAccount(activity.openingAccount);
		boolean dbw = activity.getIntent().getBooleanExtra("dbw_login", false);
		ActivityNavigator.openPageWithIntent(activity, dbw ? "1-21-9-4-1" : "1-21-9-4-2", activity.getIntent().putExtra("dbw", dbw));
	}
}
