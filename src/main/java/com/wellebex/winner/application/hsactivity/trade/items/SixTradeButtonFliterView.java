package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row view type of a trade list: a fund company and its open-account button.
 */
public class SixTradeButtonFliterView extends LinearLayout {
	public SixTradeButtonFliterView(Context context) {
		super(context);
	}
}
