package com.wellebex.winner.application.hsactivity.trade.fund;

final class AccountListReloadTask implements Runnable {
	final FundMoreAccountActivity activity;

	AccountListReloadTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Redraws the company list from the current listData.
		activity.handleCompanyResult(activity.listData);
	}
}
