package com.wellebex.winner.model;

/**
 * A menu entry: the page id it opens, its text (a name, or a string resource), its icon and its
 * sub items.
 */
public class MenuItem2 {
	public String id;
	public String name;
	public int nameResId;
	public int iconResId;
	public MenuItem2[] subItems;

	public MenuItem2(String id, String name, int nameResId, int iconResId) {
		this.id = id;
		this.name = name;
		this.nameResId = nameResId;
		this.iconResId = iconResId;
	}

	public String getId() {
		return id;
	}

	public MenuItem2[] getSubItems() {
		return subItems;
	}
}
