package com.wellebex.sdk.core.api.base.quote.market.model;

/**
 * Stands in for the maker's SDK market entry of the quote init data: a market's code type and
 * name.
 */
public class MarketInfo {
	public final int type;
	public final String name;

	public MarketInfo(int type, String name) {
		this.type = type;
		this.name = name;
	}
}
