package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A row of a trade list: the rate of the rate list.
 */
public class SixTradeView extends SixInfoViewBsName {
	public SixTradeView(Context context) {
		super(context);
	}
}
