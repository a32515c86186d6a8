package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Quote-repo settings of the early-repurchase screens.
 */
public final class RepurchaseHelper {
	private RepurchaseHelper() {
	}

	/**
	 * How the reservation of the contract at row asks for its date: "0" not at all, otherwise
	 * through a date field. It is the broker's setting bjhg_pre_date_mode (default "1"), the same
	 * for every row.
	 */
	public static String getDateMode(int row) {
		String mode = WinnerApplication.getInstance().getParamConfig().getString("bjhg_pre_date_mode");
		return mode.length() == 0 ? "1" : mode;
	}
}
