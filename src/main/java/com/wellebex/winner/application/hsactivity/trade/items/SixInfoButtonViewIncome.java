package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row view type of a trade list with an operate button (positions, with their income).
 */
public class SixInfoButtonViewIncome extends LinearLayout {
	public SixInfoButtonViewIncome(Context context) {
		super(context);
	}
}
