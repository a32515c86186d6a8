package com.wellebex.winner.quotecell;

import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Small text helpers shared by the pages.
 */
public final class StringUtils {
	private StringUtils() {
	}

	/** True for null or text of only blanks. */
	public static boolean isBlank(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}

	/** A password with a character that is not a visible ASCII character. */
	public static boolean hasInvalidChar(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) <= ' ' || text.charAt(i) > '~') return true;
		}
		return false;
	}

	/** Fills the two date fields (yyyyMMdd) with the day a month ago and today. */
	public static void initDateFields(android.widget.TextView start, android.widget.TextView end) {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
		java.util.Calendar day = java.util.Calendar.getInstance();
		end.setText(format.format(day.getTime()));
		day.add(java.util.Calendar.MONTH, -1);
		start.setText(format.format(day.getTime()));
	}

	public static void showToast(int message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static byte[] decodeBase64(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	public static boolean isEmpty(CharSequence text) {
		return TextUtils.isEmpty(text);
	}

	public static int parseInt(String text, int defaultValue) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** The stock of a stock key "code-codeType". */
	public static QuoteCallback toQuoteCallback(String key) {
		return new QuoteCallback(key);
	}

	/** True for text of digits only (not empty). */
	public static boolean isNumeric(String text) {
		return text != null && text.matches("[0-9]+");
	}

	/** The day as yyyyMMdd. */
	public static String formatDate(java.util.Calendar day) {
		return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(day.getTime());
	}

	/** The same day a year after the day, as yyyyMMdd. */
	public static String formatEndDate(java.util.Calendar day) {
		java.util.Calendar end = (java.util.Calendar) day.clone();
		end.add(java.util.Calendar.YEAR, 1);
		return formatDate(end);
	}

	/** The name of an exchange type: "1" 上海A, "2" 深圳A, else the type itself. */
	public static String getMarketName(CharSequence exchangeType) {
		String type = String.valueOf(exchangeType);
		return "1".equals(type) ? "上海A" : "2".equals(type) ? "深圳A" : type;
	}
}
