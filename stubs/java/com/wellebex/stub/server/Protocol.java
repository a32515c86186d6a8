package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for the cultural exchange's protocol board: quotes posted by accounts (seeded from
 * protocol_quotes.txt), each with its agreement number bjzdydh. 13016 the account's user code
 * (yhdm), 13008 the amount of a product the account can sell, 6177 the posted quotes of the trans_type list (by commas, e.g. "MB,MS"; of a stock_code
 * when given; an investor's quotes, TB/TS, to their poster alone), 13019 an order: entrust_prop XX0 posts a quote of type XX (a bid, type ending in
 * "B", checked against the money, an offer against the holding), NB4 / NS4 confirms the requester's
 * own quote bjzdydh (none: a deal confirmation straight against the quote) against the other side's quote dfydh: the two accounts deal entrust_amount at
 * entrust_price, money and holdings move, both quotes shrink and the deal is recorded in both books.
 */
final class Protocol implements Server.Function {
	/** A posted quote. */
	static final class Quote {
		String no, type, code, account;
		BigDecimal price;
		long amount;
	}

	private static List<Quote> quotes;

	static synchronized List<Quote> quotes() {
		if (quotes == null) {
			quotes = new ArrayList<Quote>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					Protocol.class.getResourceAsStream("protocol_quotes.txt"), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					String[] f = line.split("\t", -1);
					if (!line.startsWith("#") && f.length == 5) {
						quotes.add(quote(f[0], f[1], f[2], new BigDecimal(f[3]), Long.parseLong(f[4])));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return quotes;
	}

	private static Quote quote(String account, String type, String code, BigDecimal price, long amount) {
		Quote quote = new Quote();
		quote.no = Book.nextNo();
		quote.account = account;
		quote.type = type;
		quote.code = code;
		quote.price = price;
		quote.amount = amount;
		return quote;
	}

	static String userCode(String account) {
		return "YH" + account;
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 13016) {
			answer.setParam("yhdm", userCode(book.account.number));
			return answer;
		}
		if (request.getFunctionId() == 6177) {
			String types = "," + request.getString("trans_type") + ",";
			String code = request.getString("stock_code");
			for (Quote quote : quotes()) {
				if (types.contains("," + quote.type + ",") && (code == null || code.isEmpty() || code.equals(quote.code))
						&& (!quote.type.startsWith("T") || quote.account.equals(book.account.number))) {
					Security security = server.securities.get(quote.code);
					answer.addRow();
					answer.setParam("stock_code", quote.code);
					answer.setParam("stock_name", security != null ? security.name : "");
					answer.setParam("trans_type", quote.type);
					answer.setParam("bjsbjg", quote.price.toPlainString());
					answer.setParam("bjsbsl", String.valueOf(quote.amount));
					answer.setParam("bjzdydh", quote.no);
					answer.setParam("yhdm", userCode(quote.account));
				}
			}
			return answer;
		}
		Security security = server.securities.get(request.getString("stock_code"));
		if (security == null) {
			return Server.error(request, -61, "无此产品代码");
		}
		if (request.getFunctionId() == 13008) {
			answer.addRow();
			answer.setParam("enable_amount", String.valueOf(book.enableAmount(security.code)));
			return answer;
		}
		BigDecimal price = Server.price(request);
		long amount = Server.amount(request);
		if (price == null || amount <= 0) {
			return Server.error(request, -63, "委托价格或数量不正确");
		}
		String prop = request.getString("entrust_prop");
		if ("NB4".equals(prop) || "NS4".equals(prop)) {
			return confirm(request, server, book, security, price, amount, "NB4".equals(prop));
		}
		if (prop == null || prop.length() != 3 || !prop.endsWith("0")) {
			return Server.error(request, -76, "委托属性不正确");
		}
		boolean bid = prop.charAt(1) == 'B';
		if (bid && price.multiply(BigDecimal.valueOf(amount)).compareTo(book.enableBalance("0")) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		if (!bid && amount > book.enableAmount(security.code)) {
			return Server.error(request, -65, "可卖数量不足");
		}
		Quote quote = quote(book.account.number, prop.substring(0, 2), security.code, price, amount);
		quotes().add(quote);
		answer.setParam("entrust_no", quote.no);
		answer.setParam("bjzdydh", quote.no);
		return answer;
	}

	private static RequestPacket confirm(RequestPacket request, Server server, Book book, Security security,
			BigDecimal price, long amount, boolean buy) {
		String ownNo = request.getString("bjzdydh");
		Quote own = find(ownNo);
		Quote other = find(request.getString("dfydh"));
		if ((own == null) != (ownNo == null || ownNo.isEmpty()) || other == null
				|| own != null && (!own.code.equals(security.code) || !own.account.equals(book.account.number)) || !other.code.equals(security.code)
				|| other.type.endsWith(buy ? "B" : "S")) {
			return Server.error(request, -77, "约定号不存在");
		}
		if (own != null && amount > own.amount || amount > other.amount) {
			return Server.error(request, -78, "成交数量超过申报数量");
		}
		Book otherBook = Book.of(server.accounts.get(other.account));
		Book buyer = buy ? book : otherBook;
		Book seller = buy ? otherBook : book;
		BigDecimal balance = price.multiply(BigDecimal.valueOf(amount));
		if (balance.compareTo(buyer.enableBalance("0")) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		if (amount > seller.enableAmount(security.code)) {
			return Server.error(request, -65, "可卖数量不足");
		}
		String no = deal(buyer, "1", security, price, amount);
		deal(seller, "2", security, price, amount);
		if (own != null) {
			own.amount -= amount;
		}
		other.amount -= amount;
		for (Iterator<Quote> i = quotes().iterator(); i.hasNext();) {
			if (i.next().amount == 0) i.remove();
		}
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("entrust_no", no);
		return answer;
	}

	private static Quote find(String no) {
		for (Quote quote : quotes()) {
			if (quote.no.equals(no)) return quote;
		}
		return null;
	}

	/** Records a dealt order in the book and moves its money and holding. */
	private static String deal(Book book, String bs, Security security, BigDecimal price, long amount) {
		Book.Order order = new Book.Order();
		order.no = Book.nextNo();
		order.code = security.code;
		order.name = security.name;
		order.market = security.market;
		order.holder = book.holder(security.market);
		order.bs = bs;
		order.prop = "0";
		order.price = price;
		order.amount = amount;
		order.date = Book.now("yyyyMMdd");
		order.time = Book.now("HHmmss");
		book.orders.add(order);
		book.fill(order, price);
		return order.no;
	}
}
