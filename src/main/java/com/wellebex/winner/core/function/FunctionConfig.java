package com.wellebex.winner.core.function;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.page.PageManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trade functions: the trade menus of res/xml/menus.xml by account type ("general",
 * "margin", "futures", "option"). A top item with sub items is a tab whose functions are its sub
 * items; a menu named by a function key (as "1-21-5") is that page's own. The attributes "code" and "daterange" configure the generic query pages.
 */
public class FunctionConfig {
	private final Map<String, ArrayList<TradeFunction>> menus = new HashMap<String, ArrayList<TradeFunction>>();
	private final Map<String, ArrayList<TradeFunction>> tabs = new HashMap<String, ArrayList<TradeFunction>>();
	private final Map<String, TradeFunction> functions = new HashMap<String, TradeFunction>();

	public FunctionConfig(Context context) {
		XmlResourceParser parser = context.getResources().getXml(R.xml.menus);
		try {
			ArrayList<TradeFunction> menu = null;
			TradeFunction tab = null;
			int depth = 0;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "menu".equals(parser.getName())) {
					menu = new ArrayList<TradeFunction>();
					menus.put(parser.getAttributeValue(null, "name"), menu);
				} else if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
					TradeFunction function = new TradeFunction(parser.getAttributeValue(null, "id"),
							parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "code"),
							"true".equals(parser.getAttributeValue(null, "daterange")));
					functions.put(function.getKey(), function);
					if (depth++ == 0) {
						menu.add(function);
						tab = function;
					} else {
						tabs.get(tab.getKey()).add(function);
					}
					if (depth == 1) tabs.put(function.getKey(), new ArrayList<TradeFunction>());
				} else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
					depth--;
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("function config", e);
		} finally {
			parser.close();
		}
	}

	/** The tabs of the account type's trade home: its items that have sub items. */
	public ArrayList<TradeFunction> getTabs(String accountType, String functionKey) {
		ArrayList<TradeFunction> result = new ArrayList<TradeFunction>();
		for (TradeFunction item : getMenu(accountType, functionKey)) {
			if (!tabs.get(item.getKey()).isEmpty()) result.add(item);
		}
		return result;
	}

	/** The functions of a tab, or of the whole menu when tabId is null. */
	public ArrayList<TradeFunction> getFunctions(String accountType, String functionKey, String tabId) {
		return tabId == null ? getMenu(accountType, functionKey) : tabs.get(tabId);
	}

	/** The name of a function, else the title of the page of that id. */
	public String getTitle(String functionKey) {
		TradeFunction function = functions.get(functionKey);
		return function != null ? function.getName() : PageManager.getInstance().getTitle(functionKey);
	}

	/** Whether a function id is offered: see AppConfig.isFunctionEnabled. */
	public boolean isEnabled(String id) {
		return WinnerApplication.getInstance().getConfig().isFunctionEnabled(id);
	}

	/** The quote pages' compact column set (config "compact_quote"). */
	public boolean isCompactQuote() {
		return WinnerApplication.getInstance().getConfig().getBoolean("compact_quote");
	}

	/** The quote pages' futures column set (config "futures_quote"). */
	public boolean isFutures() {
		return WinnerApplication.getInstance().getConfig().getBoolean("futures_quote");
	}

	public Map<String, TradeFunction> getFunctionMap() {
		return functions;
	}

	/** The menu named by the function key (a trade home of its own, as "1-21-5"), else the account type's. */
	private ArrayList<TradeFunction> getMenu(String accountType, String functionKey) {
		ArrayList<TradeFunction> menu = menus.containsKey(functionKey) ? menus.get(functionKey) : menus.get(accountType);
		return menu != null ? menu : new ArrayList<TradeFunction>();
	}
}
