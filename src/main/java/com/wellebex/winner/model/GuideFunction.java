package com.wellebex.winner.model;

/**
 * A cell of the more-trade grid: the page id it opens, its title and its icon.
 */
public class GuideFunction {
	public final String id;
	public final String title;
	public int icon;

	private GuideFunction(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public static GuideFunction create(String id, String title) {
		return new GuideFunction(id, title);
	}
}
