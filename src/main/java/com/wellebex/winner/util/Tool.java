package com.wellebex.winner.util;

import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Small helpers for messages and typed numbers.
 */
public final class Tool {
	private Tool() {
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
