package com.wellebex.winner.application.page;

import android.content.Intent;

import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.MenuConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the page table: a page id, the activity class that shows it, its type (100 keeps
 * the page off ActivityStack), its title, the menu of its bottom bar and the fixed extras that
 * open it ("name=value", comma-separated: a boolean, an int or else a string; as 证券转银行, the
 * transfer page with key_bank false, and 银期转账, the login going on to the futures menu with TradeType 2).
 */
public class PageInfo {
	private final String id;
	private final String className;
	private final int type;
	private final String title;
	private final String menu;
	String extras;
	/** The menu of the items that the page handles itself and offers in its more menu, or null. */
	String moreMenu;

	public PageInfo(String id, String className, int type, String title, String menu) {
		this.id = id;
		this.className = className;
		this.type = type;
		this.title = title;
		this.menu = menu;
	}

	public String getId() {
		return id;
	}

	public String getClassName() {
		return className;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	/** A fresh list each call, since callers remove hidden items from it. */
	public List<MenuItem2> getMenuItems() {
		return new ArrayList<MenuItem2>(MenuConfig.getInstance().getMenus(menu));
	}

	/** The items that the page offers in its more menu before the common ones. */
	public List<MenuItem2> getMoreMenuItems() {
		return new ArrayList<MenuItem2>(MenuConfig.getInstance().getMenus(moreMenu));
	}

	/** Puts the page's fixed extras on the intent, unless the opener gave them. */
	public void putExtras(Intent intent) {
		if (extras == null) return;
		for (String extra : extras.split(",")) {
			String[] pair = extra.split("=");
			if (intent.hasExtra(pair[0])) continue;
			if (pair[1].matches("\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
			else if (pair[1].matches("true|false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
			else intent.putExtra(pair[0], pair[1]);
		}
	}
}
