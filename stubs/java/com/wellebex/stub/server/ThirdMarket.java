package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's new-third-market functions (exchange type "9"), over the securities
 * of market "9" and the intent quotes of thirdmarket.txt and the account's new-third-market orders, kept apart from
 * its stock book: 393 the intent quotes (of a stock_code and a trans_type where set), 332 an order
 * (a buy checked against the account's money less what its buys here hold, a sell against what
 * its deals here hold; recorded with a new entrust number; one that names the agreement number of
 * an opposite intent quote at its price deals at once), 333 the orders (query_type "1" only those
 * that can be cancelled, each with the agreement number it named) and 334 the cancel of an open order.
 */
final class ThirdMarket implements Server.Function {
	private final Map<String, String[]> quotes = new LinkedHashMap<>();
	private final Map<Account, List<Book.Order>> books = new HashMap<>();
	/** The agreement number each order named, by entrust number. */
	private final Map<String, String> agreements = new HashMap<>();

	ThirdMarket() {
		for (String[] f : Server.read("thirdmarket.txt")) {
			quotes.put(f[5], f);
		}
	}

	/** What the account may sell of the code here: its dealt buys less its sells not cancelled. */
	long held(Book book, String code) {
		long held = 0;
		for (Book.Order x : books.computeIfAbsent(book.account, k -> new ArrayList<>())) {
			if (x.code.equals(code)) held += "1".equals(x.bs) ? ("8".equals(x.status) ? x.amount : 0) : ("6".equals(x.status) ? 0 : -x.amount);
		}
		return held;
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 393) {
			String code = request.getString("stock_code"), type = request.getString("trans_type");
			for (String[] q : quotes.values()) {
				if ((code == null || code.isEmpty() || code.equals(q[2])) && (type == null || type.isEmpty() || type.equals(q[1]))) {
					answer.addRow();
					answer.setParam("trans_type", q[1]);
					answer.setParam("stock_code", q[2]);
					answer.setParam("stock_name", server.securities.get(q[2]).name);
					answer.setParam("entrust_price", q[3]);
					answer.setParam("entrust_amount", q[4]);
					answer.setParam("agreement_no", q[5]);
					answer.setParam("seat_no", q[6]);
					answer.setParam("position_str", "");
				}
			}
			return answer;
		}
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		List<Book.Order> orders = books.computeIfAbsent(book.account, k -> new ArrayList<>());
		if (request.getFunctionId() == 333) {
			for (Book.Order o : orders) {
				if ((!"1".equals(request.getString("query_type")) || Book.isOpen(o))) {
					answer.addRow();
					answer.setParam("entrust_no", o.no);
					answer.setParam("stock_code", o.code);
					answer.setParam("stock_name", o.name);
					answer.setParam("exchange_type", o.market);
					answer.setParam("entrust_bs", o.bs);
					answer.setParam("entrust_prop", o.prop);
					answer.setParam("entrust_price", o.price.toPlainString());
					answer.setParam("entrust_amount", String.valueOf(o.amount));
					answer.setParam("business_amount", String.valueOf(o.dealt));
					answer.setParam("entrust_status", o.status);
					answer.setParam("agreement_no", agreements.get(o.no));
				}
			}
			return answer;
		}
		if (request.getFunctionId() == 334) {
			for (Book.Order o : orders) {
				if (o.no.equals(request.getString("entrust_no")) && Book.isOpen(o)) {
					o.status = "6";
					answer.setParam("entrust_no", o.no);
					return answer;
				}
			}
			return Server.error(request, -91, "委托不存在或不可撤");
		}
		Security s = server.securities.get(request.getString("stock_code"));
		if (s == null || !"9".equals(s.market)) {
			return Server.error(request, -61, "证券代码不存在");
		}
		BigDecimal price = Server.price(request);
		long amount = Server.amount(request);
		if (price == null || amount <= 0) {
			return Server.error(request, -62, "委托价格或数量不正确");
		}
		String bs = "1".equals(request.getString("entrust_bs")) ? "1" : "2";
		BigDecimal balance = book.enableBalance("0");
		long held = held(book, s.code);
		for (Book.Order x : orders) {
			BigDecimal value = x.price.multiply(BigDecimal.valueOf(x.amount));
			if ("1".equals(x.bs) && !"6".equals(x.status)) balance = balance.subtract(value);
			if ("2".equals(x.bs) && "8".equals(x.status)) balance = balance.add(value);
		}
		if ("1".equals(bs) && price.multiply(BigDecimal.valueOf(amount)).compareTo(balance) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		if ("2".equals(bs) && amount > held) {
			return Server.error(request, -65, "可卖数量不足");
		}
		Book.Order o = new Book.Order();
		o.no = Book.nextNo();
		o.code = s.code;
		o.name = s.name;
		o.market = "9";
		o.holder = book.holder("9");
		o.bs = bs;
		o.prop = request.getString("entrust_prop");
		o.price = price;
		o.amount = amount;
		o.date = Book.now("yyyyMMdd");
		o.time = Book.now("HHmmss");
		orders.add(o);
		agreements.put(o.no, request.getString("agreement_no"));
		String[] q = quotes.get(request.getString("agreement_no"));
		if (q != null && q[2].equals(o.code) && q[1].equals("1".equals(bs) ? "6S" : "6B") && price.compareTo(new BigDecimal(q[3])) == 0
				&& amount <= Long.parseLong(q[4])) {
			o.dealt = amount;
			o.dealPrice = price;
			o.status = "8";
		}
		answer.setParam("entrust_no", o.no);
		return answer;
	}
}
