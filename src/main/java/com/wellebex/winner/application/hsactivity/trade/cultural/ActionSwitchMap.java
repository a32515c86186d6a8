package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;

/** The case number of each form action (by action - 1) in GoldTransApplyBankSecurities: INIT is case 1. */
final class ActionSwitchMap {
	static final int[] CASES = new int[TradeActionType.values.length];

	static {
		CASES[TradeActionType.INIT - 1] = 1;
	}

	private ActionSwitchMap() {
	}
}
