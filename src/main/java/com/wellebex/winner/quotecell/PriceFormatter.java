package com.wellebex.winner.quotecell;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prices as the trade forms show them: two decimals, blank for no price. */
public final class PriceFormatter {
	private PriceFormatter() {
	}

	public static String formatPriceText(String price) {
		if (price == null || price.trim().length() == 0) {
			return "";
		}
		return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	public static String formatPrice(Float price) {
		return formatPriceText(String.valueOf(price));
	}
}
