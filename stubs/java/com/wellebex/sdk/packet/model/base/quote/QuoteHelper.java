package com.wellebex.sdk.packet.model.base.quote;

import com.wellebex.sdk.model.CodeInfo;

/**
 * Stands in for the maker's SDK quote helper: the price decimals of a code (futures market 16384
 * quote in whole points and tenths; others in hundredths).
 */
public final class QuoteHelper {
	private QuoteHelper() {
	}

	public static int getDecimalDigits(CodeInfo info) {
		return info.getCodeType() == 16384 ? 1 : 2;
	}
}
