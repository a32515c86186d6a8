package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row view type of a trade list with an operate button (orders, by direction name).
 */
public class SixInfoButtonViewBsName extends LinearLayout {
	public SixInfoButtonViewBsName(Context context) {
		super(context);
	}
}
