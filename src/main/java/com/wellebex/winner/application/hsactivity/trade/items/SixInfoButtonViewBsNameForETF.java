package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * The row view type of the ETF cancel lists: an order row with its operate button.
 */
public class SixInfoButtonViewBsNameForETF extends SixInfoButtonViewBsName {
	public SixInfoButtonViewBsNameForETF(Context context) {
		super(context);
	}
}
