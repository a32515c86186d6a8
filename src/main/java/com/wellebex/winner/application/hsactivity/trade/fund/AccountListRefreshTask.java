package com.wellebex.winner.application.hsactivity.trade.fund;

final class AccountListRefreshTask implements Runnable {
	final FundMoreAccountActivity activity;

	AccountListRefreshTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Redraws the company list from the current listData.
		activity.handleCompanyResult(activity.listData);
	}
}
