package com.wellebex.winner.model;

import java.util.List;

/**
 * A K-line indicator: its name and the config keys and labels of its parameters.
 */
public class MarketItem {
	private final String name;
	private final List<String> paramKeys;
	private final List<String> paramNames;

	public MarketItem(String name, List<String> paramKeys, List<String> paramNames) {
		this.name = name;
		this.paramKeys = paramKeys;
		this.paramNames = paramNames;
	}

	public String getName() {
		return name;
	}

	public List<String> getParamKeys() {
		return paramKeys;
	}

	public List<String> getParamNames() {
		return paramNames;
	}
}
