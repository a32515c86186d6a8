package com.wellebex.winner.application.hybrid;

import android.app.ProgressDialog;

import com.wellebex.hybrid.plugin.Plugin;

/**
 * Shows "页面加载中，请稍候..." while a web page loads; the user may cancel it.
 */
public class LoadingPlugin extends Plugin {
	ProgressDialog progressDialog;

	@Override
	public void onPageStarted(String url) {
		if (progressDialog == null) hybridContext.getActivity().runOnUiThread(new LoadingDialogRunnable(this));
	}

	@Override
	public void onPageFinished(String url) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
