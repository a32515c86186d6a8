/*
 * Runnable that closes the open-account dialog if it is still showing, then shows the message that
 * the request was submitted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class OpenAccountSubmittedTask implements Runnable {
	final FundMoreAccountActivity activity;

	OpenAccountSubmittedTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if ((activity.accountDialog != null) && activity.accountDialog.isShowing())
			activity.accountDialog.dismiss();
		activity.showMessage("开户申请已提交！");
	}
}
