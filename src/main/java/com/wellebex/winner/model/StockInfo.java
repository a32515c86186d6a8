package com.wellebex.winner.model;

import com.wellebex.sdk.model.QuoteCallback;

/**
 * A stock shown by the app: its code, code type and name.
 */
public class StockInfo extends QuoteCallback {
	public StockInfo(String code, int codeType) {
		super(code, codeType);
	}
}
