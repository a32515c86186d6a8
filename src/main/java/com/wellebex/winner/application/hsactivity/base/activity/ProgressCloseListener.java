/*
 * Closes the owning activity's progress dialog when a dialog button is pressed; which button was
 * pressed is not checked.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.DialogInterface;

/**
 * The progress dialog's close button.
 */
final class ProgressCloseListener implements DialogInterface.OnClickListener {
	private final AbstractActivity activity;

	ProgressCloseListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
	}
}
