package com.wellebex.sdk.protocol.packet.quote.trend;

/**
 * Stands in for the maker's SDK answer of a stock's minute trend (see TrendData).
 */
public class TrendDataSource extends TrendData {
	public TrendDataSource(byte[] data) {
		super(data);
	}
}
