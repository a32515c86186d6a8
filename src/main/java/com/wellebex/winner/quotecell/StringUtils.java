package com.wellebex.winner.quotecell;

import android.util.Base64;
import android.widget.Toast;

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
}
