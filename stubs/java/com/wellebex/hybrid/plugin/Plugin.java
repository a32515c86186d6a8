package com.wellebex.hybrid.plugin;

import com.wellebex.hybrid.HybridContext;

import org.json.JSONArray;

/**
 * Stand-in for the maker's hybrid framework: a plug-in of a web page. It gets the page's links
 * (handleUrl: true = handled, the page does not follow it), its commands, and the page's load
 * start and end. Commands for which isNotAsyncCommand is false answer through the callback.
 */
public abstract class Plugin {
	/** The host page, set when the plug-in is registered. */
	public HybridContext hybridContext;

	public boolean handleUrl(String url) {
		return false;
	}

	public boolean isNotAsyncCommand(String commandName) {
		return true;
	}

	/** A plug-in that takes no commands answers none. */
	public PluginResult handleCommand(String commandName, JSONArray parameters, String callbackId) {
		return new PluginResult(PluginResultStatus.NO_RESULT);
	}

	public void onPageStarted(String url) {
	}

	public void onPageFinished(String url) {
	}
}
