/*
 * Two constructors hand the context, and the layout attributes when there are any, to
 * TradeETFEntrustView; the purchase form adds nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ETF purchase (申购) form.
 */
public class TradeETFshengouView extends TradeETFEntrustView {
	public TradeETFshengouView(Context context) {
		super(context);
	}

	public TradeETFshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
