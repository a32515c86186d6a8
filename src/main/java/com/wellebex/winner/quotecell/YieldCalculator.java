package com.wellebex.winner.quotecell;

/**
 * Quote ratios.
 */
public final class YieldCalculator {
	private YieldCalculator() {
	}

	/** The amplitude in percent: (high - low) / previous close * 100, 0 without a previous close. */
	public static float calcYield(float prevClose, float high, float low) {
		return prevClose == 0 ? 0 : (high - low) * 100 / prevClose;
	}
}
