package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The order form of the pages with a special entrust property (the new third market's intent "a"
 * and fixed price "b"): the order form whose property the page sets, telling its listener.
 */
public class TradeSpecialPropEntrustView extends TradeNormalEntrustView {
	private TradeItemListener listener;

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTradeItemListener(TradeItemListener listener) {
		this.listener = listener;
	}

	@Override
	public void setEntrustProperty(String entrustProperty) {
		super.setEntrustProperty(entrustProperty);
		if (listener != null) {
			listener.onItemChanged(entrustProperty);
		}
	}
}
