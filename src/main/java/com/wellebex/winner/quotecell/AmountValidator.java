package com.wellebex.winner.quotecell;

/**
 * Checks an entrust amount: 0 when it is a positive whole number, else the string resource of the
 * error (StringUtils.showErrorCode shows it).
 */
public final class AmountValidator {
	private AmountValidator() {
	}

	public static int checkAmount(String amount) {
		if (amount == null || amount.trim().length() == 0) {
			return com.wellebex.stockwinner.shybk.R.string.amountisnull;
		}
		return amount.trim().matches("0*[1-9]\\d*") ? 0 : com.wellebex.stockwinner.shybk.R.string.amountiserror;
	}
}
