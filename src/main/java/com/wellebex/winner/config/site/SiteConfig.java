package com.wellebex.winner.config.site;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.winner.config.AppConfig;

/**
 * The site's (broker's) settings: values set at run time are kept in the preferences
 * "site_config", the others come from raw/winner_config.
 */
public class SiteConfig {
	/** The server site used until the config names another. */
	public static final String DEFAULT_SITE = "local-trade-server";

	private final SharedPreferences stored;
	private final AppConfig defaults;

	public SiteConfig(Context context, AppConfig defaults) {
		stored = context.getSharedPreferences("site_config", 0);
		this.defaults = defaults;
	}

	public String getValue(String key) {
		return stored.getString(key, defaults.getValue(key));
	}

	/** A null value drops the stored one, so the config's value shows again. */
	public void setValue(String key, String value) {
		stored.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return "true".equalsIgnoreCase(getValue(key));
	}
}
