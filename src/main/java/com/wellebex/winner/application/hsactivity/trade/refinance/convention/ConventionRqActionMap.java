package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;

/**
 * The case of each form action (TradeActionType, from 1, at action - 1) in ConventionRqActivity: 1
 * for a code change (the lookup), 2 for a type or term change (rate and amount again), else 0.
 */
final class ConventionRqActionMap {
	static final int[] cases = new int[TradeActionType.values.length];
	static {
		cases[TradeActionType.CODE_CHANGED - 1] = 1;
		cases[TradeActionType.TYPE_CHANGED - 1] = 2;
		cases[TradeActionType.DATE_CHANGED - 1] = 2;
	}

	private ConventionRqActionMap() {
	}
}
