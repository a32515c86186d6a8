package com.wellebex.winner.model;

import com.wellebex.sdk.model.QuoteCallback;

/**
 * A stock that a screen shows, by its stock key.
 */
public class StockInfo {
	private QuoteCallback quoteCallback;

	public QuoteCallback getQuoteCallback() {
		return quoteCallback;
	}

	public void setQuoteCallback(QuoteCallback quoteCallback) {
		this.quoteCallback = quoteCallback;
	}
}
