package com.wellebex.winner.quotecell;

/**
 * Checks an entrust price: 0 when it is a positive number, else the string resource of the error.
 */
public final class PriceValidator {
	private PriceValidator() {
	}

	public static int validatePrice(String price) {
		if (price == null || price.trim().length() == 0) {
			return com.wellebex.stockwinner.shybk.R.string.priceisnull;
		}
		try {
			return Double.parseDouble(price.trim()) > 0 ? 0 : com.wellebex.stockwinner.shybk.R.string.priceiserror;
		} catch (NumberFormatException e) {
			return com.wellebex.stockwinner.shybk.R.string.priceiserror;
		}
	}
}
