package com.wellebex.sdk.protocol.packet.model.quote;

import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.init.model.StockTypeConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Stand-in for the maker's quote SDK: the market table that the quote server sends at start. The
 * last one built is the current one. Prices of every type come in thousandths and show with two
 * decimals (three for funds, kind 0x04). The markets are those of the server stand-in's market
 * data.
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

	private static final MarketInfo[] MARKETS = { new MarketInfo(0x1100, "上证指数"), new MarketInfo(0x1101, "上证A股"),
			new MarketInfo(0x1104, "上证基金"), new MarketInfo(0x1201, "深证A股") };

	/** The market of the code type, or null. */
	public static MarketInfo getMarketInfo(int type) {
		for (MarketInfo market : MARKETS) {
			if (market.type == (type & 0xFFFF)) return market;
		}
		return null;
	}

	/** The markets whose code type has the given high bits (e.g. 0x1000, the stock markets). */
	public static ArrayList<MarketInfo> getMarkets(int market) {
		ArrayList<MarketInfo> markets = new ArrayList<MarketInfo>();
		for (MarketInfo info : MARKETS) {
			if ((info.type & 0xF000) == market) markets.add(info);
		}
		return markets;
	}
}
