package com.wellebex.winner.application.hsactivity.goldenidea;

/**
 * One service of the golden-idea (金点子) product: its title, star rating and description.
 */
public class GoldenIdeaItem {
	public String title;
	public float stars;
	public String desc;
}
