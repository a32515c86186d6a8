package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;

/** The case of each form action (by TradeActionType) in LoanActivity: 1 for a code or term change, else 0. */
final class LoanFieldSwitchMap {
	static final int[] cases = new int[TradeActionType.values.length];
	static {
		cases[TradeActionType.CODE_CHANGED] = 1;
		cases[TradeActionType.DATE_CHANGED] = 1; // a new term looks the code up again, so its rate is queried
	}

	private LoanFieldSwitchMap() {
	}
}
