package com.wellebex.winner.application.hybrid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.hybrid.plugin.PluginResult;
import com.wellebex.hybrid.plugin.PluginResultStatus;
import com.wellebex.sdk.comm.event.net.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the answers of WinnerFramePlugin's requests to the web page: a TCP/SSL or quote answer to
 * the callback of its request, the others to the last asynchronous command's callback. The
 * answer is the first table as {resultList, errorInfo, errorNo, resultCount}; a quote answer also
 * carries the page's "key" and keeps the callback.
 */
final class PluginHandler extends Handler {
	private final WinnerFramePlugin plugin;

	PluginHandler(WinnerFramePlugin plugin) {
		super(Looper.getMainLooper());
		this.plugin = plugin;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof ResponseMessage)) return;
		ResponseMessage message = (ResponseMessage) msg.obj;
		String callbackId = plugin.requestCallbacks.remove(message.getRequestId());
		if (callbackId == null) callbackId = plugin.callbackId;
		boolean quote;
		synchronized (plugin.quoteLock) {
			quote = plugin.quoteStockLists.remove(message.getRequestId()) != null;
		}
		JSONObject json = WinnerFramePlugin.buildResultJson(message);
		try {
			if (message.getErrorNo() != 0) {
				json.put("errorNo", String.valueOf(message.getErrorNo()));
				json.put("errorInfo", message.getErrorInfo());
			}
			if (quote) json.put("key", plugin.quoteKey);
		} catch (JSONException e) {
		}
		PluginResult result = new PluginResult(PluginResultStatus.OK, json);
		result.setKeepCallback(quote);
		plugin.hybridContext.sendPluginResult(result, callbackId);
	}
}
