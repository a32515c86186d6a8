package com.wellebex.sdk.model;

/**
 * Stands in for the maker's SDK constituent data of an index: the number of constituents and
 * their price.
 */
public class IndexExtraInfo {
	private final int count;
	private final long price;

	public IndexExtraInfo(int count, long price) {
		this.count = count;
		this.price = price;
	}

	public int getCount() {
		return count;
	}

	public long getPrice() {
		return price;
	}
}
