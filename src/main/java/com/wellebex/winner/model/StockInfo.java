package com.wellebex.winner.model;

import com.wellebex.sdk.model.QuoteCallback;

/**
 * A stock shown by the app: its code, code type and name. It is its own stock key.
 */
public class StockInfo extends QuoteCallback {
	public StockInfo() {
		super(null, 0);
	}

	public StockInfo(String code, int codeType) {
		super(code, codeType);
	}

	public QuoteCallback getQuoteCallback() {
		return this;
	}

	public void setQuoteCallback(QuoteCallback key) {
		code = key.getCode();
		codeType = key.getCodeType();
		setName(key.getName());
	}
}
