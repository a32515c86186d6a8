package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the agreement's links inside the agreement dialog's web view.
 */
final class RiskProtocolWebViewClient extends WebViewClient {
	final BuyEntrustProtocolActivity activity;

	RiskProtocolWebViewClient(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
