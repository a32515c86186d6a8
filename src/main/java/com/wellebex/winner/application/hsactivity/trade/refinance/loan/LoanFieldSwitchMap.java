package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;

/** The case of each form action (by TradeActionType) in LoanActivity: 1 for a code change, else 0. */
final class LoanFieldSwitchMap {
	static final int[] cases = new int[TradeActionType.values.length];
	static {
		cases[TradeActionType.CODE_CHANGED] = 1;
	}

	private LoanFieldSwitchMap() {
	}
}
