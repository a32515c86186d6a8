package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.model.StockInfo;

/** What the quoted-buy form tells its page: the product looked up, and a price to price the earnest money at. */
interface OfferPayListener {
	void setStockInfo(StockInfo stockInfo);

	void loadPriceCodes();

	void savePrice(String newPrice);
}
