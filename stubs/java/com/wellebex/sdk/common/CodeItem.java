package com.wellebex.sdk.common;

/**
 * Stands in for the maker's SDK code-search item: a code with its market type and name.
 */
public class CodeItem {
	private final String code;
	private final int marketType;
	private final String name;

	public CodeItem(String code, int marketType, String name) {
		this.code = code;
		this.marketType = marketType;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public int getMarketType() {
		return marketType;
	}

	public String getName() {
		return name;
	}
}
