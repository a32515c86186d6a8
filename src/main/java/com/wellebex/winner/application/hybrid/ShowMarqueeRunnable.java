/*
 * Makes the marquee layout of the plugin's activity visible for the showMarquee command; an
 * activity without that layout is left untouched.
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.shybk.R;

final class ShowMarqueeRunnable implements Runnable {
	final WinnerFramePlugin plugin;

	ShowMarqueeRunnable(WinnerFramePlugin winnerFramePlugin) {
		plugin = winnerFramePlugin;
	}

	@Override
	public final void run() {
		View g_ad = this.plugin.hybridContext.getActivity()
				.findViewById(R.id.winner_marquee_layout);
		if (g_ad != null) {
			g_ad.setVisibility(View.VISIBLE);
		}
	}
}
