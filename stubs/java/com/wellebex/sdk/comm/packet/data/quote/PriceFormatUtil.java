package com.wellebex.sdk.comm.packet.data.quote;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;

import java.text.DecimalFormat;

/** Stands in for the maker's SDK price format: the decimals a security's prices are shown with, by its code type (see QuoteInitData). */
public final class PriceFormatUtil {
	private PriceFormatUtil() {
	}

	public static DecimalFormat getPriceFormat(CodeInfo codeInfo) {
		return QuoteInitData.getPriceFormat(codeInfo);
	}
}
