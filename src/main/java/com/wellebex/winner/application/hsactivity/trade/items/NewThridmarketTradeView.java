package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A new-third-market list row: the row's texts and its operate button.
 */
public class NewThridmarketTradeView extends SixInfoButtonViewBsName {
	public NewThridmarketTradeView(Context context) {
		super(context);
	}

	/** The code of a trans type given as code or name: "6B" 意向买入, "6S" 意向卖出. */
	public static String getTransTypeCode(String transType) {
		return "意向买入".equals(transType) ? "6B" : "意向卖出".equals(transType) ? "6S" : transType;
	}
}
