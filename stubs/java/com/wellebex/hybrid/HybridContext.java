package com.wellebex.hybrid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.plugin.PluginResult;
import com.wellebex.hybrid.plugin.PluginResultStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's hybrid framework: joins a page's WebView to its plug-ins. The page
 * calls hybrid.exec(plugin, command, jsonArguments, callbackId), the JavaScript object
 * "hybrid"; a synchronous command's answer is returned, an asynchronous one's goes to the page as
 * hybrid.callback(callbackId, answer). Links go to the plug-ins' handleUrl.
 */
public class HybridContext extends WebViewClient {
	private final Activity activity;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private WebView webView;

	HybridContext(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	void register(String name, Plugin plugin) {
		plugin.hybridContext = this;
		plugins.put(name, plugin);
	}

	void load(WebView view, String url) {
		webView = view;
		view.getSettings().setJavaScriptEnabled(true);
		view.setWebViewClient(this);
		view.addJavascriptInterface(this, "hybrid");
		view.loadUrl(url);
	}

	@JavascriptInterface
	public String exec(String pluginName, final String command, String arguments, final String callbackId) {
		final Plugin plugin = plugins.get(pluginName);
		if (plugin == null) return new PluginResult(PluginResultStatus.ILLEGAL_ARGUMENT, pluginName).toJson();
		final JSONArray parameters;
		try {
			parameters = new JSONArray(arguments);
		} catch (JSONException e) {
			return new PluginResult(PluginResultStatus.JSON_EXCEPTION).toJson();
		}
		if (plugin.isNotAsyncCommand(command)) {
			return plugin.handleCommand(command, parameters, callbackId).toJson();
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sendPluginResult(plugin.handleCommand(command, parameters, callbackId), callbackId);
			}
		});
		return new PluginResult(PluginResultStatus.NO_RESULT).toJson();
	}

	/** Hands an answer to the page's callback; a NO_RESULT answer is not handed. */
	public void sendPluginResult(PluginResult result, final String callbackId) {
		if (result.getStatus() == PluginResultStatus.NO_RESULT) return;
		final String json = result.toJson();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.evaluateJavascript("hybrid.callback(" + JSONObject.quote(callbackId) + "," + json + ")", null);
			}
		});
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		for (Plugin plugin : plugins.values()) {
			if (plugin.handleUrl(url)) return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		for (Plugin plugin : plugins.values()) plugin.onPageStarted(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		for (Plugin plugin : plugins.values()) plugin.onPageFinished(url);
	}
}
