package com.wellebex.winner.tools;

import android.graphics.Color;

/**
 * Price colours: red above the previous close, green below it, black at it.
 */
public final class ColorUtils {
	private ColorUtils() {
	}

	public static int getPriceColor(float price, float prevClose) {
		return price > prevClose ? Color.RED : price < prevClose ? 0xFF008000 : Color.BLACK;
	}
}
