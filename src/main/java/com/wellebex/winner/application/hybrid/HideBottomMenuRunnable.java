/*
 * Hides the bottom tab layout of the plugin's activity with GONE so it frees its space; the
 * hideBottomMenu command posts it to the UI thread.
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.shybk.R;

final class HideBottomMenuRunnable implements Runnable {
	final WinnerFramePlugin plugin;

	HideBottomMenuRunnable(WinnerFramePlugin winnerFramePlugin) {
		this.plugin = winnerFramePlugin;
	}

	@Override
	public final void run() {
		View bottom_Tab = this.plugin.hybridContext.getActivity().findViewById(
				R.id.main_down_layout);
		bottom_Tab.setVisibility(View.GONE);
	}
}
