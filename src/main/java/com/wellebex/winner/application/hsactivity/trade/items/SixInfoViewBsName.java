package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row view type of a trade list: orders, by direction name, without a button.
 */
public class SixInfoViewBsName extends LinearLayout {
	public SixInfoViewBsName(Context context) {
		super(context);
	}
}
