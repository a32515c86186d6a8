package com.wellebex.winner.quotecell;

import android.content.res.XmlResourceParser;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.core.function.TradeFunction;
import com.wellebex.winner.model.MenuItem2;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The menus of xml/menus by name: "main" is the bottom bar, "general" and "margin" the trade
 * menus. An item nested in another is one of its sub items. Each item is a TradeFunction: the
 * attributes "code" and "daterange" configure the generic query pages.
 */
public class MenuConfig {
	private static MenuConfig instance;
	private final HashMap<String, List<MenuItem2>> menus = new HashMap<String, List<MenuItem2>>();
	private final HashMap<String, MenuItem2> items = new HashMap<String, MenuItem2>();

	public static synchronized MenuConfig getInstance() {
		if (instance == null) {
			instance = new MenuConfig();
			instance.load();
		}
		return instance;
	}

	private void load() {
		XmlResourceParser parser = WinnerApplication.getInstance().getResources().getXml(R.xml.menus);
		try {
			List<MenuItem2> menu = null;
			ArrayList<List<MenuItem2>> subs = new ArrayList<List<MenuItem2>>();
			ArrayList<MenuItem2> parents = new ArrayList<MenuItem2>();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "menu".equals(parser.getName())) {
					menu = new ArrayList<MenuItem2>();
					menus.put(parser.getAttributeValue(null, "name"), menu);
				} else if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
					MenuItem2 item = new TradeFunction(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"),
							parser.getAttributeValue(null, "code"), "true".equals(parser.getAttributeValue(null, "daterange")));
					item.nameResId = parser.getAttributeResourceValue(null, "text", 0);
					item.iconResId = parser.getAttributeResourceValue(null, "icon", 0);
					items.put(item.id, item);
					(parents.isEmpty() ? menu : subs.get(subs.size() - 1)).add(item);
					parents.add(item);
					subs.add(new ArrayList<MenuItem2>());
				} else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
					MenuItem2 item = parents.remove(parents.size() - 1);
					List<MenuItem2> children = subs.remove(subs.size() - 1);
					if (!children.isEmpty()) item.subItems = children.toArray(new MenuItem2[0]);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("menu config", e);
		} finally {
			parser.close();
		}
	}

	/** The items of a trade menu ("general", "margin", ...). */
	public static ArrayList<MenuItem2> getFunctionItems(String accountType) {
		return new ArrayList<MenuItem2>(getInstance().getMenus(accountType));
	}

	/** The bottom menu of the trade home of an account type: the "main" menu. */
	public static List<MenuItem2> getTabItems(String accountType) {
		return getInstance().getMenus("main");
	}

	/** The items of a menu, or an empty list. */
	public List<MenuItem2> getMenus(String name) {
		List<MenuItem2> menu = menus.get(name);
		return menu == null ? new ArrayList<MenuItem2>() : menu;
	}

	/** Every item of every menu by its id. */
	public Map<String, MenuItem2> getItems() {
		return items;
	}
}
