package com.wellebex.winner.quotecell;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved settings (e.g. "mystockdefendtype": "1" ties the my-stocks upload and download
 * to the trade account).
 */
public final class SettingsHelper {
	private static SettingsHelper instance;
	private final SharedPreferences preferences;

	private SettingsHelper(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static synchronized SettingsHelper getInstance(Context context) {
		if (instance == null) instance = new SettingsHelper(context);
		return instance;
	}

	/** The saved value, or null. */
	public String getString(String key) {
		return preferences.getString(key, null);
	}
}
