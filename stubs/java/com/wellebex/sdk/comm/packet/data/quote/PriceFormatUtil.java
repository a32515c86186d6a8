package com.wellebex.sdk.comm.packet.data.quote;

import com.wellebex.sdk.model.CodeInfo;

import java.text.DecimalFormat;

/** Stands in for the maker's SDK price format: the decimals a security's prices are shown with (two here). */
public final class PriceFormatUtil {
	private PriceFormatUtil() {
	}

	public static DecimalFormat getPriceFormat(CodeInfo codeInfo) {
		return new DecimalFormat("0.00");
	}
}
