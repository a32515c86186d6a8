package com.wellebex.winner.config;

import android.content.Context;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.MenuConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * The app's configuration, read from the properties in raw/winner_config: plain values, the menu
 * settings (hidden and enabled function ids) and the display settings.
 */
public class AppConfig {
	/** The app type (config "apptype"); 2 has its own trade tabs and swipes. */
	public static int appType;
	private final Properties values = new Properties();
	private final Context context;

	public AppConfig(Context context) {
		this.context = context;
		InputStream in = context.getResources().openRawResource(R.raw.winner_config);
		try {
			values.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (IOException e) {
		}
		appType = getInt("apptype");
	}

	/** The bottom tabs of an app type: menu "tab<type>" of the menu config. */
	public static class TabConfig {
		public final MenuItem2[] items;

		TabConfig(MenuItem2[] items) {
			this.items = items;
		}
	}

	public static TabConfig getTabConfig(int type) {
		return new TabConfig(MenuConfig.getInstance().getMenus("tab" + type).toArray(new MenuItem2[0]));
	}

	/** The password fields use the system keyboard (config "system_keyboard"). */
	public boolean useSystemKeyboard() {
		return getBoolean("system_keyboard");
	}

	/** The password fields use a third-party keyboard (config "third_party_keyboard"). */
	public boolean useThirdPartyKeyboard() {
		return getBoolean("third_party_keyboard");
	}

	/** The password fields use the secure keyboard (config "secure_keyboard"). */
	public boolean useSecureKeyboard() {
		return getBoolean("secure_keyboard");
	}

	/** Back on the trade home quits the app (config "exit_on_back"). */
	public boolean isExitOnBack() {
		return getBoolean("exit_on_back");
	}

	/** App type 2 uses the custom tabs, menu "tab3" (config "custom_tab"). */
	public boolean isCustomTab() {
		return getBoolean("custom_tab");
	}

	public String getString(String key) {
		return values.getProperty(key, "");
	}

	public String getValue(String key) {
		return values.getProperty(key);
	}

	public void setValue(String key, String value) {
		values.setProperty(key, value);
	}

	public int getInt(String key) {
		try {
			return Integer.parseInt(getString(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean getBoolean(String key) {
		return "true".equalsIgnoreCase(getString(key).trim());
	}

	private Set<String> getIds(String key) {
		Set<String> ids = new HashSet<String>();
		for (String id : getString(key).split(",")) {
			if (id.trim().length() > 0) ids.add(id.trim());
		}
		return ids;
	}

	/** Function ids that the menus leave out (config "hidden_functions"). */
	public Set<String> getHiddenIds() {
		return getIds("hidden_functions");
	}

	/** Function ids that stay in the menus even when hidden (config "enabled_functions"). */
	public HashMap<String, String> getEnabledIds() {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String id : getIds("enabled_functions")) map.put(id, id);
		return map;
	}

	public boolean isFunctionEnabled(String id) {
		return !getHiddenIds().contains(id) || getEnabledIds().containsKey(id);
	}

	public boolean isSearchDisabled() {
		return getBoolean("search_disabled");
	}

	/** The scaled density for text: the display's density times config "font_scale" (default 1). */
	public float getFontScale() {
		float scale = 1f;
		try {
			scale = Float.parseFloat(getString("font_scale"));
		} catch (NumberFormatException e) {
		}
		return context.getResources().getDisplayMetrics().density * scale;
	}

	/** The trade server's newer function ids (13xxx) in place of the classic ones (config "new_function_ids"). */
	public boolean useNewFunctionIds() {
		return getBoolean("new_function_ids");
	}

	/** The broker's margin trading runs on the margin-trade system (config "margin_trade"). */
	public boolean isMarginTrade() {
		return getBoolean("margin_trade");
	}

	/** Cancels go by exchange type and entrust number alone (config "entrust_cancel"). */
	public boolean useEntrustCancel() {
		return getBoolean("entrust_cancel");
	}

	/** Password changes go through the unified account system (config "unified_password"). */
	public boolean usesUnifiedPassword() {
		return getBoolean("unified_password");
	}

	/** The trade screens name the securities commodities (config "commodity_trade"). */
	public boolean isCommodityTrade() {
		return getBoolean("commodity_trade");
	}

	/** The broker names the transfer passwords "支付密码" (config "pay_password_mode"). */
	public boolean isPayPasswordMode() {
		return getBoolean("pay_password_mode");
	}

	/** The broker's transfers are paid transfers (config "pay_transfer_mode"). */
	public boolean isPayTransferMode() {
		return getBoolean("pay_transfer_mode");
	}

	/** Transfers go bank to commerce account (银商转账, config "commerce_transfer"). */
	public boolean isCommerceTransfer() {
		return getBoolean("commerce_transfer");
	}

	/** The available amount of a buy is asked through the outer query (config "outer_enable_query"). */
	public boolean useOuterEnableQuery() {
		return getBoolean("outer_enable_query");
	}

	/** The outer query is used whatever the account (config "force_outer_enable_query"). */
	public boolean forceOuterEnableQuery() {
		return getBoolean("force_outer_enable_query");
	}

	/** The broker runs the new trade framework (system 118; config "new_framework"). */
	public boolean isNewFramework() {
		return getBoolean("new_framework");
	}

	/** The distribution channel (config "channel"); "cultural" counts turnover by total shares. */
	public String getChannel() {
		return getString("channel");
	}



	/** Config "product_mode": the app lists products rather than stocks. */
	public boolean isProductMode() {
		return getBoolean("product_mode");
	}

	/** Config "mystock_sync_hidden": the edit screen hides the my-stocks upload and download. */
	public boolean isMyStockSyncHidden() {
		return getBoolean("mystock_sync_hidden");
	}

	/** Security codes have five digits in place of six (config "five_digit_code"). */
	public boolean useFiveDigitCode() {
		return getBoolean("five_digit_code");
	}
}
