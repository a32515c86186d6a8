package com.wellebex.sdk.protocol.packet.model.quote;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.init.model.StockTypeConfig;

import java.text.DecimalFormat;

/**
 * Stand-in for the maker's quote SDK: the market table that the quote server sends at start. The
 * last one built is the current one. Prices of every type come in thousandths and show with two
 * decimals (three for funds, kind 0x04).
 */
public class QuoteInitData {
	private static QuoteInitData instance;
	private final byte[] data;

	public QuoteInitData(byte[] data) {
		this.data = data;
		instance = this;
	}

	public static QuoteInitData getInstance() {
		return instance;
	}

	public static final DecimalFormat RATE_FORMAT = new DecimalFormat("0.00");

	public static DecimalFormat getPriceFormat(QuoteCallback stock) {
		return new DecimalFormat(stock != null && stock.getSubType() == 4 ? "0.000" : "0.00");
	}

	public static StockTypeConfig getStockTypeConfig(int codeType) {
		return new StockTypeConfig();
	}
}
