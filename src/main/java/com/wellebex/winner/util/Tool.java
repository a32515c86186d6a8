package com.wellebex.winner.util;

import android.widget.Toast;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Small helpers for text, stock keys, messages and typed numbers.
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

	public static void showToast(int message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToastMessage(String message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	/** True when the typed number is malformed: a sign, a leading or trailing point, or a leading zero before digits. */
	public static boolean isIllegalNumber(String number) {
		return !number.matches("(0|[1-9][0-9]*)(\\.[0-9]+)?");
	}
}
