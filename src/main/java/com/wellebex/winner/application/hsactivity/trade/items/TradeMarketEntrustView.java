package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.model.trade.EntrustConstants;

/**
 * The order form of the market-price pages: the order form with the market price type in place
 * of a typed price; its entrust property is the market one ("U", the best five prices at once,
 * the rest cancelled).
 */
public class TradeMarketEntrustView extends TradeNormalEntrustView {
	public TradeMarketEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextView type = new TextView(context);
		type.setText(EntrustConstants.MARKET_PRICE_NAME);
		addView(type, 0);
		priceEdit.setEnabled(false);
		setEntrustProperty("U");
	}
}
