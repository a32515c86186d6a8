package com.wellebex.winner.quotecell;

import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * The colours of the quote screens: a rise is red, a fall green, no change white.
 */
public final class ChartColors {
	/** The colour of a highlighted option. */
	public static final int highlightColor = 0xFFFF8C00;

	/** The minute chart's colours: rise and fall (red, green), lines, frame, texts and cursor. */
	public static final int[] riseFallColors = { 0xFFFF1717, 0xFF17E100 };
	public static final int priceLineColor = 0xFFFFFFFF, averageLineColor = 0xFFFFFF00, compareLineColor = 0xFF00FFFF,
			volumeColor = 0xFFFFFF00, frameColor = 0xFF7F0000, timeTextColor = 0xFFC0C0C0, prevCloseTextColor = 0xFFFFFFFF,
			tipTextColor = 0xFF000000, cursorColor = 0xFF000000;

	private ChartColors() {
	}

	public static int getColor(int colorResId) {
		return WinnerApplication.getInstance().getResources().getColor(colorResId);
	}

	/** Red when value is above base, green when below, white when equal. */
	public static int getCompareColor(float value, float base) {
		return value > base ? 0xFFFF1717 : value < base ? 0xFF17E100 : 0xFFFFFFFF;
	}

	/** The colour of a quote's last price against its previous close. */
	public static int getQuoteColor(CompareUpdate quote) {
		return getCompareColor(quote.getNewPrice(), quote.getPrevClosePrice());
	}
}
