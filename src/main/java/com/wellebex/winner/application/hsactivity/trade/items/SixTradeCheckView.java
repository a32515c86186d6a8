package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/** The row view type of a checkable six-column trade list (a check box and the row's columns). */
public class SixTradeCheckView extends LinearLayout {
	public SixTradeCheckView(Context context) {
		super(context);
	}
}
