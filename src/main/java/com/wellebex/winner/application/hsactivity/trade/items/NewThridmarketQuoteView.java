package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A row of the new-third-market intent quotes, with its trade button.
 */
public class NewThridmarketQuoteView extends SixInfoButtonViewBsName {
	public NewThridmarketQuoteView(Context context) {
		super(context);
	}
}
