package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Closes the progress dialog when a request takes too long.
 */
final class ProgressTimeoutRunnable implements Runnable {
	private final AbstractActivity activity;

	ProgressTimeoutRunnable(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
	}
}
