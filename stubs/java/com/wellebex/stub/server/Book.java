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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the trade server's books of one account: its orders of the day (with their deals),
 * its linked bank accounts (seeded from banks.txt), its transfer flow and its fund password (the
 * login password until changed). Money and holdings stay in Account; open orders hold back the
 * money or amount they need.
 */
final class Book {
	private static final Map<Account, Book> BOOKS = new IdentityHashMap<>();
	private static int lastNo = 1000;

	/** An order; filled at once when its price reaches the last price, else open until cancelled. */
	static final class Order {
		String no, code, name, market, holder, bs, prop, date, time, status = "2";
		BigDecimal price, dealPrice = BigDecimal.ZERO;
		long amount, dealt;
	}

	/** A bank account linked to the fund account. */
	static final class Bank {
		String no, name, account, password, moneyType, passwordType;
		BigDecimal balance;
	}

	/** A transfer between a bank account and the fund account; direction "1" bank to securities. */
	static final class Flow {
		String no, bankNo, bankName, direction, moneyType, date, time, status, remark;
		BigDecimal amount;
	}

	final Account account;
	final List<Order> orders = new ArrayList<>();
	final List<Bank> banks = new ArrayList<>();
	final List<Flow> flows = new ArrayList<>();
	String fundPassword;

	private Book(Account account) {
		this.account = account;
		fundPassword = account.password;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Book.class.getResourceAsStream("banks.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split("\t", -1);
				if (line.startsWith("#") || !f[0].equals(account.number)) {
					continue;
				}
				Bank bank = new Bank();
				bank.no = f[1];
				bank.name = f[2];
				bank.account = f[3];
				bank.password = f[4];
				bank.moneyType = f[5];
				bank.balance = new BigDecimal(f[6]);
				bank.passwordType = f[7];
				banks.add(bank);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The book of the account the request names in "fund_account", else of the logged-in one. */
	static synchronized Book of(RequestPacket request, Server server) {
		Account account = server.accounts.get(request.getString("fund_account"));
		if (account == null) {
			account = server.loggedIn;
		}
		return account == null ? null : of(account);
	}

	/** The book of the account. */
	static synchronized Book of(Account account) {
		Book book = BOOKS.get(account);
		if (book == null) {
			book = new Book(account);
			BOOKS.put(account, book);
		}
		return book;
	}

	static synchronized String nextNo() {
		return String.valueOf(++lastNo);
	}

	/** Today (or the time now) in the exchange's zone, "yyyyMMdd" or "HHmmss". */
	static String now(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return format.format(new Date());
	}

	/** The holder account of the market: "A" and the fund account in Shanghai, "0" and it in Shenzhen. */
	String holder(String market) {
		return ("1".equals(market) ? "A" : "0") + account.number;
	}

	BigDecimal money(String moneyType) {
		BigDecimal money = account.money.get(moneyType);
		return money == null ? BigDecimal.ZERO : money;
	}

	/** The money less what open buy orders hold back (orders are in yuan). */
	BigDecimal enableBalance(String moneyType) {
		BigDecimal enable = money(moneyType);
		if ("0".equals(moneyType)) {
			for (Order order : orders) {
				if (isOpen(order) && "1".equals(order.bs)) {
					enable = enable.subtract(order.price.multiply(BigDecimal.valueOf(order.amount)));
				}
			}
		}
		return enable;
	}

	long holding(String code) {
		Long amount = account.holdings.get(code);
		return amount == null ? 0 : amount;
	}

	/** The holding less what open sell orders hold back. */
	long enableAmount(String code) {
		long enable = holding(code);
		for (Order order : orders) {
			if (isOpen(order) && "2".equals(order.bs) && order.code.equals(code)) {
				enable -= order.amount;
			}
		}
		return enable;
	}

	static boolean isOpen(Order order) {
		return "2".equals(order.status);
	}

	/** Deals the order at the last price: moves the money (in fen) and the holding; status "8" filled. */
	void fill(Order order, BigDecimal last) {
		BigDecimal balance = last.multiply(BigDecimal.valueOf(order.amount)).setScale(2, RoundingMode.HALF_UP);
		boolean buy = "1".equals(order.bs);
		account.money.put("0", buy ? money("0").subtract(balance) : money("0").add(balance));
		account.holdings.put(order.code, holding(order.code) + (buy ? order.amount : -order.amount));
		order.dealt = order.amount;
		order.dealPrice = last;
		order.status = "8";
	}

	/** Records a new order in the book: a new entrust number, the day's date and time, the market's holder; status "2" open. */
	Order add(String code, String name, String market, String bs, String prop, BigDecimal price, long amount) {
		Order order = new Order();
		order.no = nextNo();
		order.code = code;
		order.name = name;
		order.market = market;
		order.holder = holder(market);
		order.bs = bs;
		order.prop = prop;
		order.price = price;
		order.amount = amount;
		order.date = now("yyyyMMdd");
		order.time = now("HHmmss");
		orders.add(order);
		return order;
	}

	/** The same, dealt at once at its price (status "8"); the caller moves the money and holdings. */
	Order dealt(String code, String name, String market, String bs, String prop, BigDecimal price, long amount) {
		Order order = add(code, name, market, bs, prop, price, amount);
		order.dealt = amount;
		order.dealPrice = price;
		order.status = "8";
		return order;
	}
}
