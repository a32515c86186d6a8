/*
 * Makes the bottom tab layout visible again; showBottomMenu posts it only when the launching
 * intent's "isview" extra is not "true".
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.shybk.R;

final class ShowBottomMenuRunnable implements Runnable {
	final WinnerFramePlugin plugin;

	ShowBottomMenuRunnable(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		View bottom_Tab = this.plugin.hybridContext.getActivity().findViewById(
				R.id.main_down_layout);
		bottom_Tab.setVisibility(View.VISIBLE);
	}
}
