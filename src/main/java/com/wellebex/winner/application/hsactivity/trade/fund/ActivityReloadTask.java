/*
 * Runnable that makes FundMoreAccountActivity resend its request by calling sendRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ActivityReloadTask implements Runnable {
	final FundMoreAccountActivity activity;

	ActivityReloadTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.sendRequest();
	}
}
