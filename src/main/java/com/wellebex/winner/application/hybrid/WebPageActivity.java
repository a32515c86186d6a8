package com.wellebex.winner.application.hybrid;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The in-app web page (pages "1-26" and "1-90"): shows the URL of extra "url", "web_url" or
 * "key_url" in a WebView under the marquee strip; the page's links and commands go to
 * WinnerFramePlugin (plug-in name "WinnerFrame"), and LoadingPlugin shows the loading dialog.
 */
public class WebPageActivity extends AbstractActivity {
	WebView webView;

	@Override
	public void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.winner_web_page);
		webView = (WebView) findViewById(R.id.web_view);
		registerPlugin("WinnerFrame", new WinnerFramePlugin());
		registerPlugin("Loading", new LoadingPlugin());
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		if (url == null) url = intent.getStringExtra("web_url");
		if (url == null) url = intent.getStringExtra("key_url");
		loadUrl(webView, url);
	}
}
