/*
 * Clears the loading plugin's dialog field when the user cancels the dialog that
 * LoadingDialogRunnable showed, so the plugin no longer refers to it.
 */
package com.wellebex.winner.application.hybrid;

import android.content.DialogInterface;

final class DialogCancelListener implements
		DialogInterface.OnCancelListener {
	final LoadingDialogRunnable runnable;

	DialogCancelListener(
			LoadingDialogRunnable loadingDialogRunnable) {
		this.runnable = loadingDialogRunnable;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		runnable.plugin.progressDialog = null;
	}
}
