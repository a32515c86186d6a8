package com.wellebex.winner.quotecell;

import java.text.DecimalFormat;

/**
 * Number texts for the quote cells.
 */
public final class NumberFormatUtils {
	private NumberFormatUtils() {
	}

	/** The number text with the given decimals, "--" when it is missing or no number. */
	public static String formatWithDigits(String number, int digits) {
		if (number == null) return "--";
		String text = StringUtils.formatDecimal(number, digits);
		return text.equals(number) && !number.matches("-?\\d+(\\.\\d{" + digits + "})?") ? "--" : text;
	}

	public static String formatNumber(Double number) {
		return new DecimalFormat("0.00").format(number);
	}
}
