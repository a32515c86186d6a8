package com.wellebex.sdk.core.api.base.quote.market.model;

/**
 * Stands in for the maker's SDK market entry of the quote init data: a market's code type and
 * name.
 */
public class MarketInfo {
	/** A code type. */
	public static class Type {
		public final int code;

		Type(int code) {
			this.code = code;
		}
	}

	public final Type type;
	public final String name;

	public MarketInfo(int type, String name) {
		this.type = new Type(type);
		this.name = name;
	}
}
