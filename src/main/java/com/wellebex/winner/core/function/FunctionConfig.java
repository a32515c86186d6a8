package com.wellebex.winner.core.function;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.MenuConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The trade functions: the trade menus of res/xml/menus.xml (read by MenuConfig) by account type
 * ("general", "margin", "futures", "option"). A top item with sub items is a tab whose functions
 * are its sub items; a menu named by a function key (as "1-21-5") is that page's own.
 */
public class FunctionConfig {
	public FunctionConfig(Context context) {
	}

	/** The tabs of the account type's trade home: its items that have sub items. */
	public ArrayList<TradeFunction> getTabs(String accountType, String functionKey) {
		ArrayList<TradeFunction> result = new ArrayList<TradeFunction>();
		for (TradeFunction item : getMenu(accountType, functionKey)) {
			if (item.subItems != null) result.add(item);
		}
		return result;
	}

	/** The functions of a tab, or of the whole menu when tabId is null. */
	public ArrayList<TradeFunction> getFunctions(String accountType, String functionKey, String tabId) {
		return tabId == null ? getMenu(accountType, functionKey) : toFunctions(Arrays.asList(getFunctionMap().get(tabId).subItems));
	}

	/** The name of a function, else the title of the page of that id. */
	public String getTitle(String functionKey) {
		MenuItem2 function = getFunctionMap().get(functionKey);
		return function != null ? function.name : PageManager.getInstance().getTitle(functionKey);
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

	public Map<String, MenuItem2> getFunctionMap() {
		return MenuConfig.getInstance().getItems();
	}

	/** The menu named by the function key (a trade home of its own, as "1-21-5"), else the account type's. */
	private ArrayList<TradeFunction> getMenu(String accountType, String functionKey) {
		List<MenuItem2> menu = MenuConfig.getInstance().getMenus(functionKey);
		return toFunctions(menu.isEmpty() ? MenuConfig.getInstance().getMenus(accountType) : menu);
	}

	private static ArrayList<TradeFunction> toFunctions(List<MenuItem2> items) {
		ArrayList<TradeFunction> functions = new ArrayList<TradeFunction>();
		for (MenuItem2 item : items) functions.add((TradeFunction) item);
		return functions;
	}
}
