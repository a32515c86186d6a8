package com.wellebex.sdk.protocol.packet.quote.trend;

/**
 * Stands in for the maker's SDK after-hours minute trend: rows as TrendData, plus "ratio" and
 * "average_ratio", the change of price and average against the previous close in ten-thousandths.
 */
public class ExtendedTrendData extends TrendData {
	public ExtendedTrendData(byte[] data) {
		super(data);
	}

	private double ratio(String name) {
		String value = getString(name);
		return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
	}

	public double getAverageRatio() {
		return ratio("average_ratio");
	}

	public double getMaxRatio() {
		double max = 0;
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			max = Math.max(max, ratio("ratio"));
		}
		return max;
	}

	public double getMinRatio() {
		double min = 0;
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			min = Math.min(min, ratio("ratio"));
		}
		return min;
	}
}
