package com.wellebex.winner.model;

/**
 * A text with the colour it is shown in.
 */
public class TextColorPair {
	public String text;
	public int color;
}
