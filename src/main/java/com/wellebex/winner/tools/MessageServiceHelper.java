package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.winner.quotecell.SettingsHelper;

import java.util.UUID;

/**
 * The message-center client: a key made once per install (settings "message_client_key"), sent
 * when the device registers for the account's messages.
 */
public final class MessageServiceHelper {
	private static String clientKey;

	private MessageServiceHelper() {
	}

	public static void init(Context context) {
		SettingsHelper settings = SettingsHelper.getInstance(context);
		clientKey = settings.get("message_client_key");
		if (clientKey == null) {
			clientKey = UUID.randomUUID().toString();
			settings.put("message_client_key", clientKey);
		}
	}

	public static String getClientKey() {
		return clientKey;
	}
}
