/*
 * Keeps navigation inside the bill WebView by loading each requested URL itself, and closes the
 * activity's progress dialog when a page finishes loading.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StraitBillWebViewClient extends WebViewClient {
    final StraitBillActivity activity;

    private StraitBillWebViewClient(StraitBillActivity straitbillactivity) {
        activity = straitbillactivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }

	/**
	 * 只有在web页面所有内容全部加载完成之后
	 */
    @Override
    public final void onPageFinished(WebView webview, String s) {
        activity.dismissProgressDialog();
    }

    /**
     * The byte argument is ignored; this constructor only opens the private one to the package.
     */
    StraitBillWebViewClient(StraitBillActivity straitbillactivity, byte byte0) {
        this(straitbillactivity);
    }
}
