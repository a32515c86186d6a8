/*
 * Hides the host activity's progress dialog; openHtmlPage posts it to the UI thread after
 * launching its pages. Activities that are not AbstractActivity are skipped.
 */
package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class DismissProgressRunnable implements Runnable {
	final WinnerFramePlugin plugin;

	DismissProgressRunnable(WinnerFramePlugin winnerFramePlugin) {
		this.plugin = winnerFramePlugin;
	}

	@Override
	public final void run() {
		Activity activity = this.plugin.hybridContext.getActivity();
		if (activity != null && activity instanceof AbstractActivity)
			((AbstractActivity) activity).dismissProgressDialog();
	}
}
