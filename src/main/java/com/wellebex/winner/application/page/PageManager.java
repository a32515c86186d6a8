package com.wellebex.winner.application.page;

import android.content.res.XmlResourceParser;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * The page table, read from xml/pages: each page id with its class, type, title, bottom menu, the
 * menu of the items that only it offers in its more menu ("more") and, for pages that a host
 * creates by reflection, its handler class.
 */
public class PageManager {
	private static PageManager instance;
	private final HashMap<String, PageInfo> pages = new HashMap<String, PageInfo>();

	public static synchronized PageManager getInstance() {
		if (instance == null) {
			instance = new PageManager();
			instance.load();
		}
		return instance;
	}

	private void load() {
		XmlResourceParser parser = WinnerApplication.getInstance().getResources().getXml(R.xml.pages);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG || !"page".equals(parser.getName())) continue;
				String id = parser.getAttributeValue(null, "id");
				String className = parser.getAttributeValue(null, "class");
				int type = parser.getAttributeIntValue(null, "type", 0);
				String title = parser.getAttributeValue(null, "title");
				String menu = parser.getAttributeValue(null, "menu");
				if (menu == null) menu = "main";
				String handler = parser.getAttributeValue(null, "handler");
				PageInfo page = handler != null ? new ClassPageInfo(id, className, type, title, menu, Class.forName(handler))
						: new PageInfo(id, className, type, title, menu);
				page.extras = parser.getAttributeValue(null, "extras");
				page.moreMenu = parser.getAttributeValue(null, "more");
				pages.put(id, page);
			}
		} catch (Exception e) {
			throw new IllegalStateException("page table", e);
		} finally {
			parser.close();
		}
	}

	public PageInfo findPage(String id) {
		return id == null ? null : pages.get(id);
	}

	/** The configured title of a page, or null. */
	public String getTitle(String id) {
		PageInfo page = findPage(id);
		return page == null ? null : page.getTitle();
	}
}
