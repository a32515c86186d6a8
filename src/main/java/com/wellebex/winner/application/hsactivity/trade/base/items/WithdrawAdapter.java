package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

/**
 * The open orders, each with a cancel button.
 */
public class WithdrawAdapter extends OptionAdapter {
	public WithdrawAdapter(Context context) {
		super(context);
	}

	@Override
	protected String getOptionText() {
		return "撤单";
	}
}
