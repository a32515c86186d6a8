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

	public static void showToast(int message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToastText(String message) {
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
}
