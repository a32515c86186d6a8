/*
 * Holds an activity and a text; when run, it shows the text as a short toast with that activity as
 * its context.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.widget.Toast;

/**
 * Shows a message of showMessage on the UI thread.
 */
final class ShowMessageRunnable implements Runnable {
	private final AbstractActivity activity;
	private final String message;

	ShowMessageRunnable(AbstractActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
