/*
 * Forwards the form's product events to OfferPayActivity; setStockInfo must be called before
 * loadPriceCodes, because the quote request is skipped while no product is set.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.model.StockInfo;

final class OfferPayCallback implements OfferPayListener {
	final OfferPayActivity activity;

	OfferPayCallback(OfferPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void loadPriceCodes() {
		activity.requestAddPriceCode();
		activity.requestNewPriceCode();
	}

	@Override
	public final void setStockInfo(StockInfo stockInfo) {
		activity.stockInfo = stockInfo;
	}

	@Override
	public final void savePrice(String newPrice) {
		activity.requestSavePriceCode(newPrice);
	}
}
