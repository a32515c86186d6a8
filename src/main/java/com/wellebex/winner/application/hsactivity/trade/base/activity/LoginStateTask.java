package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

/**
 * Puts the login title back after a login attempt: the send button instead of the progress bar.
 */
final class LoginStateTask implements Runnable {
	private final FzzqLoginActivity activity;

	LoginStateTask(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressBar.setVisibility(View.GONE);
		activity.searchButton.setVisibility(View.VISIBLE);
	}
}
