/*
 * Two constructors hand the context, and the layout attributes when there are any, to
 * TradeETFEntrustView; the cash subscription form adds nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ETF cash subscription (现金认购) form.
 */
public class TradeETFxianjinrengouView extends TradeETFEntrustView {
	public TradeETFxianjinrengouView(Context context) {
		super(context);
	}

	public TradeETFxianjinrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
