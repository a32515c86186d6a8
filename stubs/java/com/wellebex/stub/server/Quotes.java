package com.wellebex.stub.server;

import static com.wellebex.stub.server.Server.addRow;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the quote server's functions, answered from the market data in quotes.txt:
 * 1038 the minute trend of a stock ("code", "code_type"; rows "time" HHmm, "price", "average",
 * "volume", from the line's trend points),
 * 1039 realtime quotes of the requested stocks (rows "code", "code_type"; the answer rows also
 * carry the push form's newPrice, prevClosePrice, highPrice, lowPrice, totalVolume, totalAmount, lotSize, and the detail
 * values, see detail), 226 my-stocks upload
 * ("stocks" as "code-codeType,...", stored under "account", or "telephone" when that is empty)
 * and 227 its download, 5009 a page of a market's ranking ("market_type", all kinds of the market
 * when its low byte is 0; "start", "count"; "sort_field" 100xx for quote field xx, or the computed
 * 10050 change, 10057 change %, 10070 amplitude, 10051 volume, 10067 amount, 11000-11003 DDE fields 102-105; "sort_order" 0 descending; with "block", the stocks of that block, by their field "block" "code1,code2"; without "sort_field" and "count",
 * all in file order),
 * or with "codes" "c1,c2" or "code-codeType,...", those stocks), each row with "total", 203 the server time ("server_time", ms),
 * the ranking's size; 5011 the blocks of a kind (blocks.txt, see there); 5005 a page ("start", "count", all from start when it is 0) of the AH pairs ("sort_type" 0: ranked by 比价 in "sort_order", 0 descending), the H shares with field "ah" (their A
 * share "code-codeType"), rows "a_code", "a_code_type", "a_name", "a_price", "a_pre_close" and the same with "h_"; 219
 * the HKD/CNY rate ("rate", the last price of HKDCNY). Quote rows carry "code", "code_type", "name" and the fields by id: 1 code,
 * 49 last, 2 previous close, 46 open, 47 high, 48 low (prices in the code type's unit: thousandths,
 * ten-thousandths for the exchange rates), 50 volume, 51
 * amount, 72 lot (100 shares; a futures contract is its own lot), 14 total shares (10 000), 40 EPS, 41 BPS, 7 EPS scale, 106 rise speed, 77
 * previous settlement, 102-105 DDE fund flow (computed from the change and amount), and the more
 * fields of the line.
 */
final class Quotes implements Server.Function {
	/** One security's quote fields by field id, keyed by "code-codeType", in file order. */
	static final Map<String, Map<String, String>> MARKET = new java.util.LinkedHashMap<>();
	static final Map<String, String[]> TRENDS = new HashMap<>();
	private final Map<String, String> myStocks = new HashMap<>();

	static {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Quotes.class.getResourceAsStream("quotes.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.isEmpty() || line.startsWith("#")) continue;
				String[] f = line.split("\t", -1);
				Map<String, String> q = new HashMap<>();
				q.put("code", f[0]);
				q.put("name", f[1]);
				q.put("code_type", String.valueOf(Integer.decode(f[2])));
				q.put("1", f[0]);
				q.put("2", units(f[3], q));
				q.put("46", units(f[4], q));
				q.put("47", units(f[5], q));
				q.put("48", units(f[6], q));
				q.put("49", units(f[7], q));
				q.put("77", units(f[3], q));
				q.put("50", f[8]);
				q.put("51", f[9]);
				q.put("14", f[10]);
				q.put("40", f[11]);
				q.put("41", f[12]);
				q.put("7", "1");
				q.put("72", (Integer.decode(f[2]) & 0xF000) == 0x4000 ? "1" : "100");
				q.put("106", "0.00");
				// DDE fund flow: DDX of the day, 3 and 10 days, main net inflow (10 000 yuan).
				double change = (Double.parseDouble(f[7]) - Double.parseDouble(f[3])) / Double.parseDouble(f[3]);
				q.put("102", String.format("%.3f", change * 10));
				q.put("103", String.format("%.3f", change * 7));
				q.put("104", String.format("%.3f", change * 4));
				q.put("105", String.format("%.2f", change * Double.parseDouble(f[9]) / 10000));
				for (String more : f.length > 14 && !f[14].isEmpty() ? f[14].split(";") : new String[0]) {
					q.put(more.substring(0, more.indexOf('=')), more.substring(more.indexOf('=') + 1));
				}
				MARKET.put(f[0] + "-" + q.get("code_type"), q);
				TRENDS.put(f[0] + "-" + q.get("code_type"), f[13].split(","));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The price in the units of the security's code type (see QuoteInitData.getStockTypeConfig). */
	static String units(String price, Map<String, String> q) {
		return new BigDecimal(price).multiply(BigDecimal.valueOf(unit(q))).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** The price field of the security in yuan. */
	static BigDecimal yuan(Map<String, String> q, String field) {
		return new BigDecimal(q.get(field)).divide(BigDecimal.valueOf(unit(q)));
	}

	private static int unit(Map<String, String> q) {
		return QuoteInitData.getStockTypeConfig(Integer.parseInt(q.get("code_type"))).priceUnit;
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		RequestPacket answer = Server.answerTo(request);
		switch (request.getFunctionId()) {
		case 1039:
			for (int i = 0; i < request.getRowCount(); i++) {
				request.setIndex(i);
				Map<String, String> q = MARKET.get(request.getString("code") + "-" + request.getString("code_type"));
				if (q == null) continue;
				addRow(answer, q);
				// The push form's named values too (prices in yuan), which a CompareUpdate reads.
				String[] names = { "newPrice", "49", "prevClosePrice", "2", "highPrice", "47", "lowPrice", "48" };
				for (int n = 0; n < names.length; n += 2) {
					answer.setParam(names[n], yuan(q, names[n + 1]).toPlainString());
				}
				answer.setParam("totalVolume", q.get("50"));
				answer.setParam("totalAmount", q.get("51"));
				answer.setParam("lotSize", q.get("72"));
				detail(answer, q, TRENDS.get(request.getString("code") + "-" + request.getString("code_type")));
			}
			return answer;
		case 1038:
			String[] trend = TRENDS.get(request.getString("code") + "-" + request.getString("code_type"));
			if (trend == null) return Server.error(request, -1, "无此证券");
			// One row a minute from 9:30 (13:00 after 11:30); the day's volume shared out evenly.
			long minuteVolume = Long.parseLong(MARKET.get(request.getString("code") + "-" + request.getString("code_type")).get("50")) / trend.length;
			double sum = 0;
			for (int i = 0; i < trend.length; i++) {
				int minute = 570 + i + (i > 120 ? 90 : 0);
				sum += Double.parseDouble(trend[i]);
				answer.addRow();
				answer.setParam("time", String.valueOf(minute / 60 * 100 + minute % 60));
				answer.setParam("price", trend[i]);
				answer.setParam("average", String.format("%.3f", sum / (i + 1)));
				answer.setParam("volume", String.valueOf(minuteVolume));
			}
			return answer;
		case 5011:
			// The blocks of blocks.txt of the kind "market_type" whose securities name them in their
			// "block" fields, each with 113 name, 114 code,
			// 112 the change weighted by amount, 108/109 the leading/lagging stock "code-codeType-name",
			// 116/119 their names, 115 the leader's code and 110/111 their change in tenths of a percent,
			// by 112 ("sort_order" 0 descending).
			Map<String, List<Map<String, String>>> blocks = new java.util.TreeMap<>();
			for (Map<String, String> q : MARKET.values()) {
				if (q.get("block") == null) continue;
				for (String b : q.get("block").split(",")) blocks.computeIfAbsent(b, k -> new ArrayList<>()).add(q);
			}
			List<Map<String, String>> list = new ArrayList<>();
			for (String[] b : Server.read("blocks.txt")) {
				if (Integer.decode(b[2]) != Integer.parseInt(request.getString("market_type")) || !blocks.containsKey(b[0])) continue;
				Map<String, String> lead = null, lag = null;
				double weighted = 0, amount = 0;
				for (Map<String, String> q : blocks.get(b[0])) {
					double change = sortKey(q, "10057"), a = Double.parseDouble(q.get("51"));
					weighted += change * a;
					amount += a;
					if (lead == null || change > sortKey(lead, "10057")) lead = q;
					if (lag == null || change < sortKey(lag, "10057")) lag = q;
				}
				Map<String, String> row = new java.util.LinkedHashMap<>();
				row.put("code", b[0]);
				row.put("code_type", request.getString("market_type"));
				row.put("name", b[1]);
				row.put("113", b[1]);
				row.put("114", b[0]);
				row.put("112", String.format("%.4f", amount == 0 ? 0 : weighted / amount));
				row.put("108", lead.get("code") + "-" + lead.get("code_type") + "-" + lead.get("name"));
				row.put("109", lag.get("code") + "-" + lag.get("code_type") + "-" + lag.get("name"));
				row.put("115", lead.get("code"));
				row.put("116", lead.get("name"));
				row.put("119", lag.get("name"));
				row.put("110", String.valueOf(Math.round(sortKey(lead, "10057") * 1000)));
				row.put("111", String.valueOf(Math.round(sortKey(lag, "10057") * 1000)));
				list.add(row);
			}
			final int blockOrder = "0".equals(request.getString("sort_order")) ? -1 : 1;
			list.sort((a, b) -> blockOrder * Double.compare(Double.parseDouble(a.get("112")), Double.parseDouble(b.get("112"))));
			for (Map<String, String> row : list) {
				addRow(answer, row);
				answer.setParam("total", String.valueOf(list.size()));
			}
			return answer;
		case 5009:
			int market = Integer.parseInt(request.getString("market_type"));
			final String sortField = request.getString("sort_field");
			final int order = "0".equals(request.getString("sort_order")) ? -1 : 1;
			List<Map<String, String>> rows = new ArrayList<>();
			for (Map<String, String> q : MARKET.values()) {
				int type = Integer.parseInt(q.get("code_type"));
				String block = request.getString("block");
				String codes = request.getString("codes");
				if (codes != null) {
					if (("," + codes + ",").contains("," + q.get("code") + ",")
							|| ("," + codes + ",").contains("," + q.get("code") + "-" + type + ",")) rows.add(q);
				} else if (block != null ? ("," + q.get("block") + ",").contains("," + block + ",")
						: type == market || (market & 0xFF) == 0 && (type & 0xFF00) == market) rows.add(q);
			}
			if (sortField != null) rows.sort((a, b) -> order * Double.compare(sortKey(a, sortField), sortKey(b, sortField)));
			int start = request.getString("start") == null ? 0 : Integer.parseInt(request.getString("start"));
			int end = request.getString("count") == null ? rows.size()
					: Math.min(rows.size(), start + Integer.parseInt(request.getString("count")));
			for (int i = start; i < end; i++) {
				addRow(answer, rows.get(i));
				answer.setParam("total", String.valueOf(rows.size()));
			}
			return answer;
		case 5005:
			List<Map<String, String>> pairs = new ArrayList<>();
			for (Map<String, String> q : MARKET.values()) if (q.get("ah") != null) pairs.add(q);
			// Sort type 0 ranks by 比价, H × rate / A; the rate is one for all pairs, so H / A orders them.
			Comparator<Map<String, String>> ratio = Comparator.comparingDouble(
					h -> yuan(h, "49").doubleValue() / yuan(MARKET.get(h.get("ah")), "49").doubleValue());
			if ("0".equals(request.getString("sort_type")))
				pairs.sort("0".equals(request.getString("sort_order")) ? ratio.reversed() : ratio);
			int from = Integer.parseInt(request.getString("start"));
			int count = Integer.parseInt(request.getString("count"));
			for (int i = from; i < (count <= 0 ? pairs.size() : Math.min(pairs.size(), from + count)); i++) {
				answer.addRow();
				pair(answer, "h_", pairs.get(i));
				pair(answer, "a_", MARKET.get(pairs.get(i).get("ah")));
			}
			return answer;
		case 219:
			answer.addRow();
			answer.setParam("rate", yuan(MARKET.get("HKDCNY-" + 0x8300), "49").stripTrailingZeros().toPlainString());
			return answer;
		case 203:
			answer.addRow();
			answer.setParam("server_time", String.valueOf(System.currentTimeMillis()));
			return answer;
		case 226:
			myStocks.put(owner(request), request.getString("stocks"));
			return answer;
		default: // 227
			String stocks = myStocks.get(owner(request));
			if (stocks != null && !stocks.isEmpty()) {
				for (String stock : stocks.split(",")) {
					answer.addRow();
					answer.setParam("code", stock.substring(0, stock.indexOf('-')));
					answer.setParam("code_type", stock.substring(stock.indexOf('-') + 1));
				}
			}
			return answer;
		}
	}

	/**
	 * The detail values computed from the day: averagePrice (of the minute prices), turnoverRate
	 * (volume of the total shares, %), peRatio and pbRatio (last over EPS and BPS), outerVolume and
	 * innerVolume (the minutes' volume at a price up or level, and down, from the minute before).
	 */
	private static void detail(RequestPacket answer, Map<String, String> q, String[] trend) {
		double last = yuan(q, "49").doubleValue(), eps = Double.parseDouble(q.get("40")), bps = Double.parseDouble(q.get("41"));
		double shares = Double.parseDouble(q.get("14")) * 10000, sum = 0;
		long volume = Long.parseLong(q.get("50")), outer = 0;
		for (int i = 0; i < trend.length; i++) {
			sum += Double.parseDouble(trend[i]);
			if (i == 0 || Double.parseDouble(trend[i]) >= Double.parseDouble(trend[i - 1])) outer += volume / trend.length;
		}
		answer.setParam("averagePrice", String.format("%.3f", sum / trend.length));
		answer.setParam("turnoverRate", shares > 0 ? String.format("%.4f", volume / shares * 100) : "0");
		answer.setParam("peRatio", eps > 0 ? String.format("%.4f", last / eps) : "0");
		answer.setParam("pbRatio", bps > 0 ? String.format("%.4f", last / bps) : "0");
		answer.setParam("outerVolume", String.valueOf(outer));
		answer.setParam("innerVolume", String.valueOf(volume / trend.length * trend.length - outer));
	}

	/** The value a ranking sorts by. */
	static double sortKey(Map<String, String> q, String sortField) {
		double last = Double.parseDouble(q.get("49"));
		double prev = Double.parseDouble(q.get("2"));
		switch (sortField) {
		case "10050":
			return last - prev;
		case "10070":
			return (Double.parseDouble(q.get("47")) - Double.parseDouble(q.get("48"))) / prev;
		case "10057":
			return (last - prev) / prev;
		case "10051":
			return Double.parseDouble(q.get("50"));
		case "10067":
			return Double.parseDouble(q.get("51"));
		case "11000":
		case "11001":
		case "11002":
		case "11003":
			return Double.parseDouble(q.get(String.valueOf(Integer.parseInt(sortField) - 11000 + 102)));
		default:
			String value = q.get(String.valueOf(Integer.parseInt(sortField) - 10000));
			return value == null ? (last - prev) / prev : Double.parseDouble(value);
		}
	}

	private static String owner(RequestPacket request) {
		String account = request.getString("account");
		return account == null || account.isEmpty() ? request.getString("telephone") : account;
	}

	private static void pair(RequestPacket answer, String side, Map<String, String> q) {
		answer.setParam(side + "code", q.get("code"));
		answer.setParam(side + "code_type", q.get("code_type"));
		answer.setParam(side + "name", q.get("name"));
		answer.setParam(side + "price", yuan(q, "49").toPlainString());
		answer.setParam(side + "pre_close", yuan(q, "2").toPlainString());
	}

	static List<Map<String, String>> all() {
		return new ArrayList<>(MARKET.values());
	}
}
