package com.wellebex.winner.application.hsactivity.trade.base.handler;

import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;

/**
 * The handler of a configurable cancel page: the list query and adapter, and the cancel of a row.
 */
public interface WithdrawHandler extends TradeBusinessHandler {
	OptionAdapter onCreateOptionAdapter();

	int getWithdrawFunctionId();

	void onSubmit(int index);

	String getWithdrawConfirmMsg();
}
