package com.wellebex.sdk.protocol.packet.model.quote;

import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.core.api.base.quote.market.model.SubMarketInfo;
import com.wellebex.sdk.core.model.TradeTimeRange;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.init.model.StockTypeConfig;

import com.wellebex.sdk.comm.packet.quote.market.init.table.StockTypeInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's quote SDK: the market table that the quote server sends at start. The
 * last one built is the current one. Prices come in thousandths and show with two decimals (three
 * for funds, kind 0x04); the exchange rates (market 0x8000) come in ten-thousandths and show with
 * four. The markets are those of the server stand-in's market data; until a table arrives,
 * getInstance() gives one without data.
 */
public class QuoteInitData {
	private static QuoteInitData instance;
	private final byte[] data;

	public QuoteInitData(byte[] data) {
		this.data = data;
		instance = this;
	}

	public static QuoteInitData getInstance() {
		return instance != null ? instance : new QuoteInitData(new byte[0]);
	}

	public static final DecimalFormat RATE_FORMAT = new DecimalFormat("0.00");

	public static DecimalFormat getPriceFormat(QuoteCallback stock) {
		if (stock != null && stock.getMarket() == 0x8000) return new DecimalFormat("0.0000");
		return new DecimalFormat(stock != null && stock.getSubType() == 4 ? "0.000" : "0.00");
	}

	public static DecimalFormat getPriceFormat(CodeInfo stock) {
		return getPriceFormat(stock == null ? null : new QuoteCallback(stock.getCode(), stock.getCodeType()));
	}

	/** The code type's price unit: thousandths, ten-thousandths for the exchange rates (market 0x8000). */
	public static StockTypeConfig getStockTypeConfig(int codeType) {
		StockTypeConfig config = new StockTypeConfig();
		if ((codeType & 0xF000) == 0x8000) config.priceUnit = 10000;
		return config;
	}

	private static final MarketInfo[] MARKETS = { new MarketInfo(0x1100, "上证指数"), new MarketInfo(0x1101, "上证A股"),
			new MarketInfo(0x1104, "上证基金"), new MarketInfo(0x1201, "深证A股"), new MarketInfo(0x1301, "做市转让"), new MarketInfo(0x1302, "协议转让"),
			new MarketInfo(0x1303, "两网退市"), new MarketInfo(0x1304, "基础层"), new MarketInfo(0x4100, "中金所"),
			new MarketInfo(0x4200, "上期所"), new MarketInfo(0x5100, "亚太指数"), new MarketInfo(0x5200, "欧美指数"),
			new MarketInfo(0x5300, "美国期货"), new MarketInfo(0x5310, "伦敦期货"),
			new MarketInfo(0x8100, "基本汇率"), new MarketInfo(0x8200, "交叉汇率"), new MarketInfo(0x8300, "人民币汇率"),
			new MarketInfo(0x8400, "贵金属"), new MarketInfo(0x2101, "港股主板"), new MarketInfo(0x2102, "创业板") };
	private static final SubMarketInfo[] SUB_MARKETS = { new SubMarketInfo(0x4101, "股指期货"),
			new SubMarketInfo(0x4102, "国债期货"), new SubMarketInfo(0x4201, "金属期货"), new SubMarketInfo(0x5101, "亚洲指数"),
			new SubMarketInfo(0x5102, "澳洲指数"), new SubMarketInfo(0x5201, "美洲指数"), new SubMarketInfo(0x5202, "欧洲指数"),
			new SubMarketInfo(0x5301, "CME"), new SubMarketInfo(0x5311, "LME") };

	/** Loads the init data; the stand-in's tables are built in. */
	public static void load() {
	}

	/** The code type's name and price unit, or null for an unknown type. */
	public static StockTypeInfo getStockType(int type) {
		MarketInfo market = getMarketInfo(type);
		if (market == null) return null;
		StockTypeInfo info = new StockTypeInfo();
		info.name = market.name;
		return info;
	}

	/** The market of the code type, or null. */
	public static MarketInfo getMarketInfo(int type) {
		for (MarketInfo market : MARKETS) {
			if (market.type.code == (type & 0xFFFF)) return market;
		}
		return null;
	}

	/** The markets whose code type has the given high bits (e.g. 0x1000, the stock markets). */
	public static ArrayList<MarketInfo> getMarkets(int market) {
		ArrayList<MarketInfo> markets = new ArrayList<MarketInfo>();
		for (MarketInfo info : MARKETS) {
			if ((info.type.code & 0xF000) == market) markets.add(info);
		}
		return markets;
	}

	/** All markets of the table. */
	public List<MarketInfo> getMarkets() {
		return Arrays.asList(MARKETS);
	}

	/** The sections of the market (code type with the low byte 0). */
	public SubMarketInfo[] getSubMarkets(int market) {
		ArrayList<SubMarketInfo> subs = new ArrayList<SubMarketInfo>();
		for (SubMarketInfo sub : SUB_MARKETS) {
			if ((sub.code & 0xFF00) == market) subs.add(sub);
		}
		return subs.toArray(new SubMarketInfo[0]);
	}

	/** The section of the code type, or null. */
	public SubMarketInfo getSubMarket(short code) {
		for (SubMarketInfo sub : SUB_MARKETS) {
			if (sub.code == (code & 0xFFFF)) return sub;
		}
		return null;
	}

	/** The sections whose code type, masked, is the given code. */
	public SubMarketInfo[] getSubMarketsByMask(int code, int mask) {
		ArrayList<SubMarketInfo> subs = new ArrayList<SubMarketInfo>();
		for (SubMarketInfo sub : SUB_MARKETS) {
			if ((sub.code & mask) == code) subs.add(sub);
		}
		return subs.toArray(new SubMarketInfo[0]);
	}

	/** The trading sessions of the code type: 9:30-11:30 and 13:00-15:00 for every market here. */
	public List<TradeTimeRange> getTradeTimeRanges(short codeType) {
		return Arrays.asList(new TradeTimeRange((short) 570, (short) 690),
				new TradeTimeRange((short) 780, (short) 900));
	}

	/** The opening time (HHmm) of the stock's market. */
	public int getOpenTime(CodeInfo stock) {
		return 930;
	}

	/** The stock's market time minus the local time, in minutes. */
	public int getTimeDifference(CodeInfo stock) {
		return 0;
	}
}
