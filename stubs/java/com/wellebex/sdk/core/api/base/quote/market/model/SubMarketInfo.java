package com.wellebex.sdk.core.api.base.quote.market.model;

/**
 * Stands in for the maker's SDK section of a market in the quote init data: its code type and
 * name.
 */
public class SubMarketInfo {
	public final int code;
	public final String name;

	public SubMarketInfo(int code, String name) {
		this.code = code;
		this.name = name;
	}
}
