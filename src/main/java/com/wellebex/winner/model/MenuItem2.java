package com.wellebex.winner.model;

import android.content.Context;

/**
 * A menu entry: the page id it opens, its text (a name, or a string resource), its icon and its
 * sub items; a market menu item carries its market's code type as data.
 */
public class MenuItem2 {
	public String id;
	public String name;
	public int nameResId;
	public int iconResId;
	public MenuItem2[] subItems;
	public Object data;

	public MenuItem2(String id, String name, int nameResId, int iconResId) {
		this.id = id;
		this.name = name;
		this.nameResId = nameResId;
		this.iconResId = iconResId;
	}

	public MenuItem2(int nameResId, String name, Object data) {
		this.nameResId = nameResId;
		this.name = name;
		this.data = data;
	}

	/** The name, or the text of the string resource when there is none. */
	public CharSequence getTitle(Context context) {
		return name != null ? name : context.getString(nameResId);
	}

	public String getId() {
		return id;
	}

	public MenuItem2[] getSubItems() {
		return subItems;
	}
}
