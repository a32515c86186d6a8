package com.wellebex.winner.util;

import com.wellebex.sdk.model.CodeInfo;

/**
 * Small helpers for text and stock keys.
 */
public final class Tool {
	private Tool() {
	}

	/** The key a stock is stored under in the my-stocks list: "code-codeType". */
	public static String getStockKey(CodeInfo stock) {
		return stock.getCode() + "-" + stock.getCodeType();
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static int parseInt(String text, int defaultValue) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
