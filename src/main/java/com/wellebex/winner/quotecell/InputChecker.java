package com.wellebex.winner.quotecell;

import com.wellebex.stockwinner.shybk.R;

/**
 * Checks typed order input.
 */
public final class InputChecker {
	private InputChecker() {
	}

	/** 0 for a whole amount above zero, else the text resource of the error. */
	public static int checkAmount(String amount) {
		return amount.matches("0*[1-9][0-9]*") ? 0 : R.string.margin_amount_invalid;
	}
}
