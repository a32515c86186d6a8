package com.wellebex.winner.application.hsactivity.trade.base.activity;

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
		FzzqLoginActivity.openNextActivity(activity);
		activity.finish();
	}
}
