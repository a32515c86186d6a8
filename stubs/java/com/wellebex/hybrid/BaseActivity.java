package com.wellebex.hybrid;

import android.app.Activity;
import android.webkit.WebView;

import com.wellebex.hybrid.plugin.Plugin;

/**
 * Stand-in for the maker's hybrid (web page) framework's base activity, the parent of the app's
 * pages. A page registers its plug-ins and shows a URL in a WebView; the page's links and
 * commands then reach the plug-ins (see HybridContext). Only what the app calls.
 */
public class BaseActivity extends Activity {
	private HybridContext hybridContext;

	private HybridContext getHybridContext() {
		if (hybridContext == null) hybridContext = new HybridContext(this);
		return hybridContext;
	}

	public void registerPlugin(String name, Plugin plugin) {
		getHybridContext().register(name, plugin);
	}

	public void loadUrl(WebView view, String url) {
		getHybridContext().load(view, url);
	}
}
