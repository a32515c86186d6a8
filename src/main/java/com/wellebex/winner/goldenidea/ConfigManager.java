/*
 * Holds the app's runtime settings as named ConfigItem entries, each with a default and a save
 * type, and mirrors the save-type-1 entries into the private SharedPreferences file
 * "runtime_config". loadDefaults builds the map in layers: hard-coded defaults, then the raw
 * winner_config properties, then the saved preferences. Until loadDefaults runs, every key lookup
 * returns null and setValue ignores every key. The watch list lives in "my_stocks" as
 * comma-separated text entries, and the add and remove methods splice that text directly, each
 * setting "mystock_change_jug" to "true". A separate in-memory list of recently viewed stocks is
 * loaded from "histroy_stocks" and saved back to it.
 */
package com.wellebex.winner.goldenidea;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.telephony.TelephonyManager;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.config.site.SiteConfig;
import com.wellebex.winner.model.SaleDepartment;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.util.ResourceHelper;
import com.wellebex.winner.util.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * 运行时配置管理
 */
public final class ConfigManager {

	// 配置项集合
	private HashMap<String, ConfigItem> items = new HashMap<String, ConfigItem>();
	/**
	 * Recently viewed stocks as "code-codeType" strings, oldest first; addRecentStock caps it at
	 * 20 by dropping index 0, and changes reach storage only through saveRecentStocks.
	 */
	private ArrayList<String> recentStocks = new ArrayList<String>();// 最多存20只股票

	/**
	 * The application passed to the constructor, used to open the "runtime_config" preferences,
	 * the telephony service, raw resources and display metrics.
	 */
	private Context context;
	private SiteConfig settings = null;

	/**
	 * Only keeps the context and site config; the item map stays empty until loadDefaults is
	 * called.
	 */
	public  ConfigManager(WinnerApplication win) {
		this.context=win;
		settings = win.getSiteConfig();
	}

	/**
	 * 是否显示完善用户资料界面
	 * 
	 * @return
	 */
	/** Config "restricted": the my-stocks upload and download lead to page "1-3" instead. */
	public static boolean isRestricted() {
		return WinnerApplication.getInstance().getConfig().getBoolean("restricted");
	}

	/**
	 * True only when the runtime config's "is_registed" is anything other than the exact string
	 * "true" (null counts as unregistered) and the site config flag "perfect_user_info" is set.
	 */
	public static boolean shouldPerfectUserInfo() {
		return !"true".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("is_registed"))
				&& WinnerApplication.getInstance().getSiteConfig().getBoolean("perfect_user_info");
	}

	private void loadRecentStocks() {
		String str = getValue("histroy_stocks");
		// Clearing first makes a reload replace the list rather than append to it; an empty or
		// missing value then leaves it empty.
		recentStocks.clear();
		if (str == null || str.equals("")) {
			return;
		}
		// split drops trailing empty parts, so "A-1,B-2," yields two entries.
		String[] items = str.split(",");
		for (int i = 0; i < items.length; i++) {
			recentStocks.add(items[i]);
		}
	}

	/**
	 * 重新读取runtimesetting各项运行时配置
	 */
	private void restoreRuntimeSettings() {
		// Copies each saved string in "runtime_config" (mode 0, private) onto the registered item
		// of the same name; saved names with no ConfigItem are skipped, so items must be
		// registered before this runs, and a null string leaves the item unchanged.
		SharedPreferences preferences = context.getSharedPreferences(
				"runtime_config", 0);
		Map<String, ?> map = preferences.getAll();
		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (items.containsKey(key)) {
				String value = preferences.getString(key, null);
				if (value != null)
					items.get(key).setValue(value);
			}
		}
	}

	/**
	 * Empties only the in-memory list; the stored "histroy_stocks" keeps its old text until
	 * saveRecentStocks writes it.
	 */
	public final void clearRecentStocks() {
		if (recentStocks == null || recentStocks.size() == 0)
			return;
		recentStocks.clear();
	}

	/**
	 * A repeated stock is moved to the end instead of duplicated, so the last entry is the most
	 * recent; with 20 stored, a new stock makes the size 21 and the oldest at index 0 is dropped.
	 */
	public final void addRecentStock(Stock stock) {
		String result = stock.getCode() + "-" + stock.getCodeType();
		if (recentStocks.contains(result))
			recentStocks.remove(result);
		recentStocks.add(result);
		if (recentStocks.size() > 20)
			recentStocks.remove(0);
	}

	/**
	 * A null key or a key with no registered item is ignored, so no new setting can be created
	 * here. Save-type-1 items are written to "runtime_config" at once with commit, which blocks
	 * until the write finishes; type-0 items, such as the experience login, live only in memory.
	 */
	public final void setValue(String key, String value) {
		if (key == null)
			return;
		ConfigItem item = items.get(key);
		if (item != null) {
			item.setValue(value);
			if (item.getSaveType() == 1) {// 如果是运行时保存的则同时进行持久化
				SharedPreferences preferences = context
						.getSharedPreferences("runtime_config", 0);
				Editor editor = preferences.edit();
				editor.putString(key, value);
				editor.commit();
			}
		}
	}

	/**
	 * 添加自选股
	 * 
	 * @return boolean
	 */
	public final boolean addMyStock(CodeInfo stock) {
		// Returns false only for a null stock; otherwise the stock is added even if it was already
		// in the list.
		if (stock == null){
			return false;
		}
		// 如果存在，先删除
		removeMyStock(stock);

		// Removing the stock first keeps one entry per stock and moves a re-added stock to the
		// end.
		String str = getValue("my_stocks");
		// A stored value longer than one character has its trailing commas stripped before the new
		// entry is appended, e.g. "A-1," plus B-2 gives "A-1,B-2"; shorter values, including "",
		// are replaced by the new entry alone.
		if (str.length() > 1) {	
			while (str.endsWith(",")) {
				str = str.substring(0, str.length() - 1);
			}
			str += "," + stock.getCode() + "-" + stock.getCodeType();
		} else {
			str = stock.getCode() + "-" + stock.getCodeType();
		}
		setValue("my_stocks", str);
		// Flags the watch list as changed; loadDefaults resets this flag to "false".
		setValue("mystock_change_jug", "true");
		return true;
	}

	/**
	 * 根据股票的唯一标识删除自选股
	 * 
	 * @return
	 */
	public final boolean removeMyStockByCode(String uniquestockcode) {
		// Same splice as removeMyStock. The key, a code or a whole entry, must start an entry.
		int index;
		int index2;
		int index3;
		String str = getValue("my_stocks");
		// The leading comma lets the first entry match too, and the index found in the prefixed
		// text equals the entry's start in str: for "A-1,B-2,C-3" and "B-2" it is 4, where "B"
		// begins.
		index = ("," + str).indexOf("," + uniquestockcode);
		if (index == -1) {
			return false;
		}
		// index2 is the comma before the entry (-1 for the first entry) and index3 the comma after
		// it (-1 for the last); the text between them is dropped.
		index2 = str.lastIndexOf(",", index);
		index3 = str.indexOf(",", index);
		String stock = "";
		if (index2 != -1) {
			stock += str.substring(0, index2);
		}
		if (index3 != -1) {
			// A lone entry leaves both indexes at -1 and stores "", an empty list.
			stock += str.substring(index2 == -1 ? index3 + 1 : index3);
		}
		setValue("my_stocks", stock);
		setValue("mystock_change_jug", "true");
		return true;
	}

	/**
	 * 获取key对应键的配置项的值
	 * 
	 * @param key
	 * @return String
	 */
	public final String getValue(String key) {
		// Unregistered keys give null rather than an exception.
		ConfigItem item = items.get(key);
		if (item == null) {
			return null;
		} else
			return item.getValue();
	}

	/**
	 * 清除所有用户配置
	 */
	public final void clearRuntimeSettings() {
		// Sets every registered item's value to null in memory and wipes the whole
		// "runtime_config" file; the items stay registered and the recent-stock list is untouched.
		SharedPreferences preferences = context.getSharedPreferences(
				"runtime_config", 0);
		Iterator<String> iterator = items.keySet().iterator();
		while (iterator.hasNext()) {
			items.get(iterator.next()).setValue(null);
		}
		Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 删除自选股
	 * 
	 * @return boolean
	 */
	public final boolean removeMyStock(CodeInfo stock) {
		// Example: "A-1,B-2,C-3" without "B-2" keeps "A-1" plus ",C-3", giving "A-1,C-3". Removing
		// the first entry gives "B-2,C-3" and removing the last gives "A-1,B-2". The key must match
		// a whole entry, and the first occurrence wins.
		int index;
		int index2;
		int index3;
		String str = getValue("my_stocks");
		// Exactly one comma is prepended, so the index found in the wrapped text is the entry's
		// start in str; an empty list wraps to ",," and can never match, so the method returns
		// false.
		index = ("," + str + ",").indexOf("," + Tool.getStockKey(stock) + ",");
		if (index == -1) {
			return false;
		}
		// index2 and index3 bracket the entry with its neighbouring commas, each -1 when the entry
		// is first or last.
		index2 = str.lastIndexOf(",", index);
		index3 = str.indexOf(",", index);
		String stocks = "";
		if (index2 != -1) {
			stocks += str.substring(0, index2);
		}
		if (index3 != -1) {
			// For a first entry index2 is -1, so index3 + 1 also skips the comma after it;
			// otherwise that comma stays as the separator before what follows.
			stocks += str.substring(index2 == -1 ? index3 + 1 : index3);
		}

		setValue("my_stocks", stocks);
		setValue("mystock_change_jug", "true");
		return true;
	}

	/**
	 * 获取历史股票代码存放集合
	 * 
	 * @return ArrayList
	 */
	public final ArrayList<String> getRecentStocks() {
		// Returns the live list, so a caller that changes it also changes this manager's history.
		return recentStocks;
	}

	public final boolean hasMyStock(CodeInfo stock) {
		String stocks = getValue("my_stocks");
		// A blank list returns false without splitting.
		if (stocks.trim().length() == 0)
			return false;
		// Only entries that split into exactly two parts on "-" are compared, each against the
		// whole key from Tool.getStockKey.
		String[] stockArray = stocks.split(",");
		for (String str : stockArray) {
			if (str.split("-").length == 2
					&& str.equals(Tool.getStockKey(stock))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 获取布尔类型数据
	 * 
	 * @param key
	 * @return boolean
	 */
	/** The login's alternate function (118/28017) instead of the stock login (config "use_alternate_login"). */
	public final boolean useAlternateLoginFunction() {
		return getBooleanValue("use_alternate_login");
	}

	/** Re-reads the saved runtime values, as after a login. */
	public final void refresh() {
		// Only keys present in the saved file overwrite memory; in-memory values for keys absent
		// from the file are kept, and the recent-stock list is not reloaded.
		restoreRuntimeSettings();
	}

	/** The station info a login sends: the device model and the phone's IMEI. */
	public final String getStationInfo() {
		// Example: model "X1" and stored IMEI "123" give "X1;123".
		return android.os.Build.MODEL + ";" + getValue("phone_imei");
	}

	/**
	 * Unregistered keys and values Tool.isEmpty rejects give false; otherwise Boolean.parseBoolean
	 * accepts "true" in any letter case after trimming, so " TRUE " is true while "1" or "yes" is
	 * false.
	 */
	public final boolean getBooleanValue(String key) {
		ConfigItem item = items.get(key);
		if (item == null || Tool.isEmpty(item.getValue())) {
			return false;
		} else {
			return Boolean.parseBoolean(item.getValue().trim());
		}
	}

	/** The stock detail shows the simple quote (setting "simple_quote"). */
	public final boolean isSimpleQuote() {
		return getBooleanValue("simple_quote");
	}

	/** Code searches ask the extended kind (type 256) in place of the plain one (4): setting "extended_code_query". */
	public final boolean useExtendedCodeQuery() {
		return getBooleanValue("extended_code_query");
	}

	/**
	 * 获取Int类型数据
	 * 
	 * @param key
	 * @return int
	 */
	public final int getIntValue(String key) {
		// Only "trade_timeinterval" is scaled from seconds to milliseconds, so its default "600"
		// returns 600000. The key must be registered with a non-null value, because the item and
		// its value are dereferenced without a check.
		int unit=1;
		String value="";
		if(key.equals("trade_timeinterval")){
			unit=1000;// 秒换算为毫秒
		}
		value=items.get(key).getValue().trim();
		return unit*Tool.parseInt(value, 0);
	}
	
	/**
	 * 获取手机IMEI号
	 * 
	 * @return String
	 */
	public final String getPhoneImei() {
		return getValue("phone_imei");
	}

	public final void setMyStocks(String str) {
		// Replaces the whole comma-separated list as given, without validation, and flags it as
		// changed.
		this.setValue("my_stocks", str);
		setValue("mystock_change_jug", "true");
	}

	public final String[] getMyStockCodes() {
		String codes = getValue("my_stocks");
		if (codes == null)
			return null;
		// An empty list gives a one-element array holding "" rather than an empty array, because
		// "".split(",") returns [""].
		return codes.split(",");
	}

	/**
	 * 获取已登录的用户手机号
	 * 
	 * @return
	 */
	public final String getUserTelephone() {
		return getValue("user_telephone");
	}

	/**
	 * 是否有用户登录
	 * 
	 * @return boolean
	 */
	public final boolean hasUserAccount() {
		// Both the phone number and the certificate must be non-null; empty strings still count as
		// an account.
		if (getValue("user_telephone") == null
				|| getValue("user_cert") == null)
			return false;
		else
			return true;
	}

	/**
	 * 是否体验用户
	 * 
	 * @return
	 */
	public final boolean isExperienceAccount() {
		// Unlike hasExperienceAccount, the session's experience mode alone is enough here, even
		// with no stored credentials.
		if ((!Tool.isEmpty((CharSequence) getValue("experience_no")) && !Tool
				.isEmpty((CharSequence) getValue("experience_pwd")))
				|| WinnerApplication.getInstance().getSession()
						.isExperienceMode())
			return true;
		return false;
	}
	/**
	 * 清空体验用户账号
	 */
	public final void clearExperienceAccount() {
			// Uses "" rather than null, matching the defaults; both items have save type 0, so
			// nothing is written to storage.
			setValue("experience_no", "");
			setValue("experience_pwd", "");	
	}
	public final boolean hasExperienceAccount() {
		// Both stored credentials must be non-empty; the session mode is not consulted.
		if (!Tool.isEmpty((CharSequence) getValue("experience_no")) && !Tool.isEmpty((CharSequence) getValue("experience_pwd"))) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 将配置重置为默认值
	 */
	public final void loadDefaults() {

		// Each put replaces any earlier ConfigItem, so calling this again discards in-memory
		// values before the saved ones are restored below. The third argument is the save type: 1
		// for items persisted to "runtime_config", 0 for memory-only ones.
		items.put("first_time", new ConfigItem("first_time", "true", 1));
		// 使用本地的macs自选股数据
		items.put("use_macs_mystocks", new ConfigItem("use_macs_mystocks", "true", 1));
		// 自选股是否改变的依据,true 为 更改; false 为 无更改
		items.put("mystock_change_jug", new ConfigItem("mystock_change_jug", "false", 1));
		// 自选股
		items.put("my_stocks", new ConfigItem("my_stocks", "", 1));
		items.put("my_accounts", new ConfigItem("my_accounts", null, 1));
		items.put("flow_history", new ConfigItem("flow_history", "0", 1));
		items.put("flow_reset_time", new ConfigItem("flow_reset_time", "无数据!", 1));

		items.put("user_telephone", new ConfigItem("user_telephone", null, 1));
		items.put("user_cert", new ConfigItem("user_cert", null, 1));
		items.put("is_registed", new ConfigItem("is_registed", null, 1));
		items.put("phone_imei", new ConfigItem("phone_imei", "000000000000", 1));
		items.put("histroy_stocks", new ConfigItem("histroy_stocks", "", 1));
		items.put("network_type", new ConfigItem("network_type", "tcp", 1));
		items.put("site_current", new ConfigItem("site_current", SiteConfig.DEFAULT_SITE, 1));
		items.put("site_type", new ConfigItem("site_type", "1", 1));
		items.put("site_select_show", new ConfigItem("site_select_show", "true", 1));
		items.put("my_sale_department", new ConfigItem("my_sale_department", null, 1));
		items.put("simple_quote", new ConfigItem("simple_quote", "false", 1));
		items.put("use_alternate_login", new ConfigItem("use_alternate_login", "false", 1));
		items.put("extended_code_query", new ConfigItem("extended_code_query", "false", 1));

		// k线移动平均线设置默认值
		items.put("kline_set_ma1", new ConfigItem("kline_set_ma1", "5", 1));
		items.put("kline_set_ma2", new ConfigItem("kline_set_ma2", "10", 1));
		items.put("kline_set_ma3", new ConfigItem("kline_set_ma3", "30", 1));
		/**macd算法三个参数*/
		items.put("kline_index_macd1", new ConfigItem("kline_index_macd1", "12", 1));
		items.put("kline_index_macd2", new ConfigItem("kline_index_macd2", "26", 1));
		items.put("kline_index_macd3", new ConfigItem("kline_index_macd3", "9", 1));
		/**RSI算法三个参数*/
		items.put("kline_index_rsi1", new ConfigItem("kline_index_rsi1", "6", 1));
		items.put("kline_index_rsi2", new ConfigItem("kline_index_rsi2", "12", 1));
		items.put("kline_index_rsi3", new ConfigItem("kline_index_rsi3", "24", 1));
		/**WR算法两个参数*/
		items.put("kline_index_wr1", new ConfigItem("kline_index_wr1", "14", 1));
		items.put("kline_index_wr2", new ConfigItem("kline_index_wr2", "28", 1));
		/**KDJ算法三个参数*/
		items.put("kline_index_kdj1", new ConfigItem("kline_index_kdj1", "9", 1));
		items.put("kline_index_kdj2", new ConfigItem("kline_index_kdj2", "3", 1));
		items.put("kline_index_kdj3", new ConfigItem("kline_index_kdj3", "3", 1));
		/**PSY算法2个参数*/
		items.put("kline_index_psy1", new ConfigItem("kline_index_psy1", "12", 1));
		items.put("kline_index_psy2", new ConfigItem("kline_index_psy2", "6", 1));
		
		//客户通知开关
		items.put("is_common_notice_switch_open", new ConfigItem("is_common_notice_switch_open", "true", 1));
		//上次的消息提示日期
		items.put("previous_notice_day", new ConfigItem("previous_notice_day", null, 1));
		items.put("key_home_notice_indexs",new ConfigItem("key_home_notice_indexs","",1));
		
		items.put("disable_message_service", new ConfigItem("disable_message_service", "false", 1));
		/** 用于存储current_textSize 默认存 空*/
		items.put("key_system_text_size", new ConfigItem("key_system_text_size", "", 1));
		
		//BIAS算法三个参数
		items.put("kline_index_bias1", new ConfigItem("kline_index_bias1", "6" , 1));
		items.put("kline_index_bias2", new ConfigItem("kline_index_bias2", "12" , 1));
		items.put("kline_index_bias3", new ConfigItem("kline_index_bias3", "24" , 1));
		//VOLHS算法三个参数
		items.put("kline_index_volhs1", new ConfigItem("kline_index_volhs1", "5" , 1));
		items.put("kline_index_volhs2", new ConfigItem("kline_index_volhs2", "10" , 1));
		items.put("kline_index_volhs3", new ConfigItem("kline_index_volhs3", "20" , 1));
		//BOLL算法2个参数
		items.put("kline_index_boll1", new ConfigItem("kline_index_boll1", "26" , 1));
		items.put("kline_index_boll2", new ConfigItem("kline_index_boll2", "2" , 1));
		//DMA算法三个参数
		items.put("kline_index_dma1", new ConfigItem("kline_index_dma1", "10" , 1));
		items.put("kline_index_dma2", new ConfigItem("kline_index_dma2", "50" , 1));
		items.put("kline_index_dma3", new ConfigItem("kline_index_dma3", "10" , 1));	
		//VR算法1个参数
		items.put("kline_index_vr1", new ConfigItem("kline_index_vr1", "26" , 1));
		//DMI算法2个参数
		items.put("kline_index_dmi1", new ConfigItem("kline_index_dmi1", "14" , 1));
		items.put("kline_index_dmi2", new ConfigItem("kline_index_dmi2", "6" , 1));
		//CCI算法1个参数
		items.put("kline_index_cci1", new ConfigItem("kline_index_cci1", "14" , 1));

		// 消息中心绑定手机号
		items.put("messagecenter_bind_mobile", new ConfigItem(
				"messagecenter_bind_mobile", "", 1));
		// 体验用户
		items.put("experience_no", new ConfigItem("experience_no", "", 0));
		items.put("experience_pwd", new ConfigItem("experience_pwd", "", 0));
		// 交易时间间隔，单位秒
		items.put("trade_timeinterval", new ConfigItem("trade_timeinterval", "600", 1));
		// 债券回购的可用数量查询: 0 LOF查询(301), 其他 可用数量查询(300)
		items.put("bond_repo_circuit", new ConfigItem("bond_repo_circuit", "1", 1));
		// 读取手机IMEI
		try {
			// Any failure getting the device id is swallowed, and a null or empty id is skipped;
			// either way the "phone_imei" default registered above stays.
			String imei = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			if (imei != null && imei.length() > 0) {
				items.get("phone_imei").setDefaultValue(imei);
			}
		} catch (Exception e) {
		}
		items.put("last_sacnner_time", new ConfigItem("last_sacnner_time", null, 1));
		items.put("trade_available_amount", new ConfigItem("trade_available_amount",
				null, 1));

		// 加载资源文件值
		Properties properties = new Properties();
		// Values from the raw winner_config properties then override the defaults of registered
		// keys; unknown keys in the file are ignored, and a read failure is only logged, leaving
		// the hard-coded defaults.
		InputStream is = null;
		try {
			is = ResourceHelper.openRawResource(context, R.raw.winner_config);
			properties.load(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Enumeration<Object> it = properties.keys();
		while (it.hasMoreElements()) {
			Object element = it.nextElement();
			if (items.containsKey(element)) {
				try {
					// Properties.load reads bytes as ISO-8859-1, so turning the value back into
					// those bytes and decoding them as UTF-8 recovers text the file stores in
					// UTF-8, such as Chinese values.
					String value = new String(properties.getProperty(
							element.toString().trim()).getBytes("ISO8859-1"),
							"UTF-8");
					// Only the default is set here; a value saved in "runtime_config" is applied
					// on top of it afterwards.
					items.get(element).setDefaultValue(value.trim());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		// Order matters: restoring needs every item registered, and loadRecentStocks must read
		// "histroy_stocks" after its saved value is restored.
		restoreRuntimeSettings();
		loadRecentStocks();
		// 重置自选股更改标记为 false
		setValue("mystock_change_jug", "false");
	}

	/**
	 * 保存用户配置
	 */
	public final void saveSettings() {
		// Rewrites every save-type-1 item from its raw value in one commit; setValue already
		// persists these one at a time, and this writes the same keys as a batch. A null raw value
		// removes the key, since SharedPreferences treats putString with null as remove.
		SharedPreferences settings = context.getSharedPreferences(
				"runtime_config", 0);

		Iterator<?> it = items.values().iterator();
		ConfigItem item = null;
		Editor editor = settings.edit();
		while (it.hasNext()) {
			item = (ConfigItem) it.next();
			if (item.getSaveType() == 1) {
				editor.putString(item.getName(), item.getRawValue());
			}
		}
		editor.commit();
	}

	public final void saveRecentStocks() {
		// Joins the list with commas and drops the trailing one, so ["A-1","B-2"] becomes
		// "A-1,B-2" and an empty list gives "". setValue persists the result at once, because
		// "histroy_stocks" has save type 1.
		StringBuffer stocks = new StringBuffer();
		for (int i = 0, size = recentStocks.size(); i < size; i++) {
			stocks.append(recentStocks.get(i));
			stocks.append(",");
		}
		if (stocks.length() > 1) {
			stocks.deleteCharAt(stocks.length() - 1);
		}
		setValue("histroy_stocks", stocks.toString());
	}

	/**
	 * 获取配置的销售部信息
	 * 
	 * @return
	 */
	public final SaleDepartment getSaleDepartment() {
		String config = getValue("my_sale_department");
		if (config == null)
			return null;
		else {
			SaleDepartment department = new SaleDepartment();
			// The stored value is "id;name;address;phone;url". With fewer fields the array access
			// fails part way and the exception is swallowed, so "9;Main" fills only id and name
			// and leaves the rest unset.
			String[] configItems = config.split("\\;");
			try {
				department.id = configItems[0];
				department.name = configItems[1];
				department.address = configItems[2];
				department.phone = configItems[3];
				department.url = configItems[4];
			} catch (Exception e) {
			}
			return department;
		}
	}

	/**
	 * 获取系统配置的文字大小
	 * 
	 * @return
	 */
	public final float getTextSize() {
		// An empty stored size, the default, falls back to the display's scaledDensity; any other
		// value is parsed as a float, so "1.5" returns 1.5.
		return "".equals(getValue("key_system_text_size")) ? context
				.getResources().getDisplayMetrics().scaledDensity : Float
				.parseFloat(getValue("key_system_text_size"));
	}
}
