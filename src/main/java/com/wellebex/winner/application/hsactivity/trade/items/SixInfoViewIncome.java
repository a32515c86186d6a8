package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A row of a trade list: the holding of the holdings list, with its income.
 */
public class SixInfoViewIncome extends SixInfoViewBsName {
	public SixInfoViewIncome(Context context) {
		super(context);
	}
}
