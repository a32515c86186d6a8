package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row view type of the ETF cancel lists (orders with an operate button).
 */
public class SixInfoButtonViewBsNameForETF extends LinearLayout {
	public SixInfoButtonViewBsNameForETF(Context context) {
		super(context);
	}
}
