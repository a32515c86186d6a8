package com.wellebex.sdk.protocol.packet.quote.trend;

/**
 * Stands in for the maker's SDK minute trend kept up to date by push (see TrendData).
 */
public class RealtimeTrendData extends TrendData {
	public RealtimeTrendData(byte[] data) {
		super(data);
	}
}
