/*
 * Shows an indeterminate, cancelable loading dialog and stores it on the plugin; cancelling it
 * clears that field through DialogCancelListener, and a failure to show is ignored.
 */
package com.wellebex.winner.application.hybrid;

import android.app.ProgressDialog;

final class LoadingDialogRunnable implements Runnable {
	final LoadingPlugin plugin;

	LoadingDialogRunnable(LoadingPlugin loadingPlugin) {
		plugin = loadingPlugin;
	}

	@Override
	public final void run() {
		try {
			this.plugin.progressDialog = ProgressDialog.show(
					this.plugin.hybridContext.getActivity(), "", "页面加载中，请稍候...", true, true,
					new DialogCancelListener(this));
		} catch (Exception e) {
		}
	}
}
