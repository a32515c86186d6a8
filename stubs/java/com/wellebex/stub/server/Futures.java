package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the server's futures functions (subsystem 111), answered from the contracts in
 * futures.txt and the book of the logged-in futures account (type 2): 1040 the quote of the
 * requested codes, 1500 the contracts, 1004 an order
 * (price within the limits; an open checks the margin, a close the position; recorded with a new
 * entrust number and dealt at once at the last price when its price reaches it), 1005 the cancel
 * of an open order, 1503 positions (of one contract where contract_code is set), 1504/1505 orders
 * and 1506/1507 deals (of today, or from begin_date to end_date), 1508 money, 1509 the statement
 * of the days from begin_date to end_date (total_type "1" the records, "2" the money summary, "0"
 * both) and 1510 its confirmation (with contract_code set: that contract's details, from the futures
 * of the quote market data in quotes.txt).
 */
final class Futures implements Server.Function {
	/** A contract: one line of futures.txt. */
	static final class Contract {
		String code, name, exchange;
		BigDecimal prevSettle, last, bid, ask, up, down, marginRate, multiplier;
		String bidAmount, askAmount;
	}

	/** An order or a deal. */
	static final class Order {
		String no, date, time, bs, direction, hedge, status;
		Contract contract;
		BigDecimal price;
		long amount, dealt;
	}

	/** A position on one side ("1" long, "2" short) of a contract. */
	static final class Position {
		Contract contract;
		String bs;
		long amount, frozen;
		BigDecimal cost = BigDecimal.ZERO;
	}

	/** One account's futures book. */
	static final class Book {
		BigDecimal balance;
		final List<Order> orders = new ArrayList<>();
		final List<Order> deals = new ArrayList<>();
		final Map<String, Position> positions = new LinkedHashMap<>();
	}

	static final Map<String, Contract> CONTRACTS = new LinkedHashMap<>();
	private final Map<String, Book> books = new HashMap<>();
	private int lastNo = 5000;

	static {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Futures.class.getResourceAsStream("futures.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.isEmpty() || line.startsWith("#")) continue;
				String[] f = line.split("\t", -1);
				Contract c = new Contract();
				c.code = f[0];
				c.name = f[1];
				c.exchange = f[2];
				c.prevSettle = new BigDecimal(f[3]);
				c.last = new BigDecimal(f[4]);
				c.bid = new BigDecimal(f[5]);
				c.bidAmount = f[6];
				c.ask = new BigDecimal(f[7]);
				c.askAmount = f[8];
				c.up = new BigDecimal(f[9]);
				c.down = new BigDecimal(f[10]);
				c.marginRate = new BigDecimal(f[11]);
				c.multiplier = new BigDecimal(f[12]);
				CONTRACTS.put(c.code, c);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 1040) {
			for (int i = 0; i < request.getRowCount(); i++) {
				request.setIndex(i);
				Contract c = CONTRACTS.get(request.getString("code"));
				if (c != null) {
					answer.addRow();
					quote(answer, c);
				}
			}
			return answer;
		}
		if (request.getFunctionId() == 1500) {
			for (Contract c : CONTRACTS.values()) {
				answer.addRow();
				answer.setParam("contract_code", c.code);
				answer.setParam("contract_name", c.name);
				answer.setParam("exchange_type", c.exchange);
				answer.setParam("code_type", "16384");
				answer.setParam("margin_ratio", c.marginRate.toPlainString());
				answer.setParam("amount_per_hand", c.multiplier.toPlainString());
			}
			return answer;
		}
		String contract = request.getString("contract_code");
		if (request.getFunctionId() == 1510 && contract != null) {
			// A contract's details from the futures of the quote market data (none for an unknown code).
			for (Map<String, String> q : Quotes.MARKET.values()) {
				if (!contract.equals(q.get("code")) || (Integer.parseInt(q.get("code_type")) & 0xF000) != 0x4000) continue;
				answer.addRow();
				answer.setParam("contract_code", contract);
				answer.setParam("contract_name", q.get("name"));
				String[] prices = { "pre_settlement_price", "77", "open_price", "46", "high_price", "47", "low_price", "48", "last_price", "49", "settlement_price", "78" };
				for (int i = 0; i < prices.length; i += 2) {
					answer.setParam(prices[i], new BigDecimal(q.get(prices[i + 1])).movePointLeft(3).stripTrailingZeros().toPlainString());
				}
				answer.setParam("business_amount", q.get("50"));
				answer.setParam("hold_amount", q.get("98"));
				answer.setParam("pre_hold_amount", q.get("84"));
			}
			return answer;
		}
		Account account = server.loggedIn;
		if (account == null || !"2".equals(account.type)) {
			return Server.error(request, -70, "期货账号未登录");
		}
		Book book = books.get(account.number);
		if (book == null) {
			book = new Book();
			book.balance = account.money.getOrDefault("0", BigDecimal.ZERO);
			books.put(account.number, book);
		}
		request.setIndex(0);
		String begin = request.getString("begin_date");
		String end = request.getString("end_date");
		switch (request.getFunctionId()) {
		case 1004:
			return entrust(request, book, answer);
		case 1005:
			for (Order o : book.orders) {
				if (o.no.equals(request.getString("entrust_no")) && "已报".equals(o.status)) {
					o.status = "已撤";
					release(book, o);
					answer.setParam("entrust_no", o.no);
					return answer;
				}
			}
			return Server.error(request, -71, "委托不存在或不可撤");
		case 1503:
			String code = request.getString("contract_code");
			for (Position p : book.positions.values()) {
				if (p.amount > 0 && (code == null || code.isEmpty() || code.equalsIgnoreCase(p.contract.code))) {
					answer.addRow();
					answer.setParam("contract_code", p.contract.code);
					answer.setParam("contract_name", p.contract.name);
					answer.setParam("exchange_type", p.contract.exchange);
					answer.setParam("entrust_bs", p.bs);
					answer.setParam("bs_name", "1".equals(p.bs) ? "买入" : "卖出");
					answer.setParam("current_amount", String.valueOf(p.amount));
					answer.setParam("enable_amount", String.valueOf(p.amount - p.frozen));
					answer.setParam("last_price", p.contract.last.toPlainString());
					answer.setParam("open_price", p.cost.setScale(2, RoundingMode.HALF_UP).toPlainString());
					answer.setParam("income_balance", profit(p, p.contract.last, p.amount).toPlainString());
				}
			}
			return answer;
		case 1504:
		case 1505:
			for (Order o : book.orders) {
				if (in(o, request.getFunctionId() == 1504 ? null : begin, end)) record(answer, o);
			}
			return answer;
		case 1506:
		case 1507:
			for (Order o : book.deals) {
				if (in(o, request.getFunctionId() == 1506 ? null : begin, end)) record(answer, o);
			}
			return answer;
		case 1508:
			answer.setParam("money_type", "0");
			money(answer, book);
			return answer;
		case 1509:
			String type = request.getString("total_type");
			if (!"2".equals(type)) {
				for (Order o : book.deals) {
					if (in(o, begin, end)) record(answer, o);
				}
			}
			if (!"1".equals(type)) {
				answer.addRow();
				money(answer, book);
			}
			return answer;
		default: // 1510
			answer.setParam("confirm_date", today("yyyyMMdd"));
			return answer;
		}
	}

	/** The futures exchanges, whose trade codes 407 answers for a futures account. */
	static Set<String> exchanges() {
		Set<String> exchanges = new LinkedHashSet<>();
		for (Contract c : CONTRACTS.values()) exchanges.add(c.exchange);
		return exchanges;
	}

	private RequestPacket entrust(RequestPacket request, Book book, RequestPacket answer) {
		Contract c = CONTRACTS.get(request.getString("contract_code"));
		if (c == null) {
			return Server.error(request, -72, "合约代码不存在");
		}
		BigDecimal price;
		long amount;
		try {
			price = new BigDecimal(request.getString("entrust_price"));
			amount = Long.parseLong(request.getString("entrust_amount"));
		} catch (RuntimeException e) {
			return Server.error(request, -73, "委托价格或数量不正确");
		}
		if (amount <= 0) {
			return Server.error(request, -73, "委托价格或数量不正确");
		}
		if (price.compareTo(c.up) > 0 || price.compareTo(c.down) < 0) {
			return Server.error(request, -74, "委托价格超出涨跌停板：" + c.down.toPlainString() + "～" + c.up.toPlainString());
		}
		Order o = new Order();
		o.contract = c;
		o.bs = "1".equals(request.getString("entrust_bs")) ? "1" : "2";
		o.direction = "1".equals(request.getString("futures_direction")) ? "1" : request.getString("futures_direction");
		o.hedge = request.getString("hedge_type");
		o.price = price;
		o.amount = amount;
		if ("1".equals(o.direction)) {
			if (margin(c, price, amount).compareTo(enableBalance(book)) > 0) {
				return Server.error(request, -75, "可用保证金不足");
			}
		} else {
			// A close buys back a short position or sells a long one.
			Position p = book.positions.get(c.code + "-" + ("1".equals(o.bs) ? "2" : "1"));
			if (p == null || p.amount - p.frozen < amount) {
				return Server.error(request, -76, "可平仓数量不足");
			}
			p.frozen += amount;
		}
		o.no = String.valueOf(++lastNo);
		o.date = today("yyyyMMdd");
		o.time = today("HHmmss");
		o.status = "已报";
		book.orders.add(o);
		if ("1".equals(o.bs) ? price.compareTo(c.last) >= 0 : price.compareTo(c.last) <= 0) {
			deal(book, o);
		}
		answer.setParam("entrust_no", o.no);
		return answer;
	}

	/** Deals the whole order at the last price and moves the positions and the money. */
	private static void deal(Book book, Order o) {
		Contract c = o.contract;
		o.status = "已成";
		o.dealt = o.amount;
		Order d = new Order();
		d.no = o.no;
		d.contract = c;
		d.bs = o.bs;
		d.direction = o.direction;
		d.hedge = o.hedge;
		d.price = c.last;
		d.amount = o.amount;
		d.dealt = o.amount;
		d.date = o.date;
		d.time = o.time;
		d.status = "已成";
		book.deals.add(d);
		if ("1".equals(o.direction)) {
			Position p = book.positions.get(c.code + "-" + o.bs);
			if (p == null) {
				p = new Position();
				p.contract = c;
				p.bs = o.bs;
				book.positions.put(c.code + "-" + o.bs, p);
			}
			p.cost = p.cost.multiply(BigDecimal.valueOf(p.amount)).add(c.last.multiply(BigDecimal.valueOf(o.amount)))
					.divide(BigDecimal.valueOf(p.amount + o.amount), 4, RoundingMode.HALF_UP);
			p.amount += o.amount;
		} else {
			Position p = book.positions.get(c.code + "-" + ("1".equals(o.bs) ? "2" : "1"));
			book.balance = book.balance.add(profit(p, c.last, o.amount));
			p.amount -= o.amount;
			p.frozen -= o.amount;
		}
	}

	/** Frees what a withdrawn order held: a close's frozen position. */
	private static void release(Book book, Order o) {
		if (!"1".equals(o.direction)) {
			book.positions.get(o.contract.code + "-" + ("1".equals(o.bs) ? "2" : "1")).frozen -= o.amount;
		}
	}

	private static BigDecimal margin(Contract c, BigDecimal price, long amount) {
		return price.multiply(c.multiplier).multiply(c.marginRate).multiply(BigDecimal.valueOf(amount));
	}

	private static BigDecimal profit(Position p, BigDecimal price, long amount) {
		BigDecimal diff = "1".equals(p.bs) ? price.subtract(p.cost) : p.cost.subtract(price);
		return diff.multiply(p.contract.multiplier).multiply(BigDecimal.valueOf(amount)).setScale(2, RoundingMode.HALF_UP);
	}

	/** The margin of the positions held and of the open orders still waiting. */
	private static BigDecimal usedMargin(Book book) {
		BigDecimal used = BigDecimal.ZERO;
		for (Position p : book.positions.values()) {
			used = used.add(margin(p.contract, p.cost, p.amount));
		}
		for (Order o : book.orders) {
			if ("已报".equals(o.status) && "1".equals(o.direction)) used = used.add(margin(o.contract, o.price, o.amount));
		}
		return used.setScale(2, RoundingMode.HALF_UP);
	}

	private static BigDecimal enableBalance(Book book) {
		return book.balance.subtract(usedMargin(book));
	}

	private static void money(RequestPacket answer, Book book) {
		BigDecimal used = usedMargin(book);
		answer.setParam("current_balance", book.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
		answer.setParam("enable_balance", book.balance.subtract(used).setScale(2, RoundingMode.HALF_UP).toPlainString());
		answer.setParam("occupy_margin", used.toPlainString());
		answer.setParam("risk_degree", used.multiply(BigDecimal.valueOf(100))
				.divide(book.balance, 2, RoundingMode.HALF_UP).toPlainString() + "%");
	}

	private static void quote(RequestPacket answer, Contract c) {
		answer.setParam("code", c.code);
		answer.setParam("code_type", "16384");
		answer.setParam("name", c.name);
		answer.setParam("exchange_type", c.exchange);
		answer.setParam("new_price", c.last.toPlainString());
		answer.setParam("prev_close", c.prevSettle.toPlainString());
		answer.setParam("buy_price1", c.bid.toPlainString());
		answer.setParam("buy_amount1", c.bidAmount);
		answer.setParam("sell_price1", c.ask.toPlainString());
		answer.setParam("sell_amount1", c.askAmount);
		answer.setParam("up_price", c.up.toPlainString());
		answer.setParam("down_price", c.down.toPlainString());
	}

	private static void record(RequestPacket answer, Order o) {
		answer.addRow();
		answer.setParam("entrust_no", o.no);
		answer.setParam("init_date", o.date);
		answer.setParam("entrust_time", o.time);
		answer.setParam("contract_code", o.contract.code);
		answer.setParam("contract_name", o.contract.name);
		answer.setParam("exchange_type", o.contract.exchange);
		answer.setParam("entrust_bs", o.bs);
		answer.setParam("bs_name", "1".equals(o.bs) ? "买入" : "卖出");
		answer.setParam("futures_direction", o.direction);
		answer.setParam("direction_name", "1".equals(o.direction) ? "开仓" : "4".equals(o.direction) ? "平今" : "平仓");
		answer.setParam("hedge_type", o.hedge);
		answer.setParam("entrust_price", o.price.toPlainString());
		answer.setParam("entrust_amount", String.valueOf(o.amount));
		answer.setParam("business_amount", String.valueOf(o.dealt));
		answer.setParam("status_name", o.status);
	}

	/** True when the record's date is today (no begin) or within begin..end. */
	private static boolean in(Order o, String begin, String end) {
		if (begin == null) return o.date.equals(today("yyyyMMdd"));
		return o.date.compareTo(digits(begin)) >= 0 && (end == null || end.isEmpty() || o.date.compareTo(digits(end)) <= 0);
	}

	private static String digits(String date) {
		return date.replaceAll("[^0-9]", "");
	}

	private static String today(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}
}
