package com.wellebex.sdk.core.model;

/**
 * Stands in for the maker's SDK trading session: start and end in minutes of the day.
 */
public class TradeTimeRange {
	private final short start, end;

	public TradeTimeRange(short start, short end) {
		this.start = start;
		this.end = end;
	}

	public short getStart() {
		return start;
	}

	public short getEnd() {
		return end;
	}
}
