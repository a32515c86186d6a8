/*
 * Two constructors hand the context, and the layout attributes when there are any, to
 * TradeETFEntrustView; the redemption form adds nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ETF redemption (赎回) form.
 */
public class TradeETFshuhuiView extends TradeETFEntrustView {
	public TradeETFshuhuiView(Context context) {
		super(context);
	}

	public TradeETFshuhuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
