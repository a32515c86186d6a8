/*
 * Puts a title string, fixed at construction, into the activity's title text view; setTitle posts
 * it to the UI thread. Screens without that view are skipped.
 */
package com.wellebex.winner.application.hybrid;

import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;

final class SetTitleRunnable implements Runnable {
	final WinnerFramePlugin plugin;
	final String title;

	SetTitleRunnable(WinnerFramePlugin winnerFramePlugin,
			String value) {
		this.plugin = winnerFramePlugin;
		this.title = value;
	}

	@Override
	public final void run() {
		TextView titleView = (TextView) this.plugin.hybridContext
				.getActivity().findViewById(R.id.title_text);
		if (titleView != null)
			titleView.setText(this.title);
	}
}
