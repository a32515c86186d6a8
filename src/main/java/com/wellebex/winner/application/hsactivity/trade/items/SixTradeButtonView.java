package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row view type of a trade list: a fund and its sign or unsign button.
 */
public class SixTradeButtonView extends LinearLayout {
	public SixTradeButtonView(Context context) {
		super(context);
	}
}
