package com.wellebex.winner.model;

/**
 * A branch (营业部) a login can name: its id and name; shown by name in the branch list.
 */
public class BrokerInfo {
	public final String id;
	public final String name;

	public BrokerInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
