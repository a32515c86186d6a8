package com.wellebex.hybrid.plugin;

import org.json.JSONObject;

/**
 * Stand-in for the maker's hybrid framework: a plug-in's answer to a web page command, a status
 * with a message (text or JSON). A kept callback takes further answers.
 */
public class PluginResult {
	private final int status;
	private final Object message;
	private boolean keepCallback;

	public PluginResult(int status) {
		this(status, (Object) null);
	}

	public PluginResult(int status, String message) {
		this(status, (Object) message);
	}

	public PluginResult(int status, JSONObject message) {
		this(status, (Object) message);
	}

	private PluginResult(int status, Object message) {
		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setKeepCallback(boolean keepCallback) {
		this.keepCallback = keepCallback;
	}

	/** The form the page gets: {"status":..,"message":..,"keepCallback":..}. */
	public String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("status", status);
			json.put("message", message == null ? JSONObject.NULL : message);
			json.put("keepCallback", keepCallback);
		} catch (Exception e) {
		}
		return json.toString();
	}
}
