package com.wellebex.winner.application.hsactivity.quote.dde;

/**
 * One slice of a PieChartView: its value and colour; the chart sets its share of the total.
 */
public class PieItem {
	private final double value;
	private final int color;
	float percent;

	public PieItem(double value, int color) {
		this.value = value;
		this.color = color;
	}

	public double getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}
}
