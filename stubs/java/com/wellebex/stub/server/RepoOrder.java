package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for the server's exchange repo orders, entrust_prop "4" on a repo code (repos.txt):
 * a reverse repo (entrust_bs "2") lends money, 100 yuan a unit, at the typed rate, as far as the
 * money goes; a repo (entrust_bs "1") borrows money, 100 yuan a unit, pledging the account's bonds
 * (other type "2" holdings, 100 yuan of face value each) less what earlier repos pledged. The
 * amount an order can take (300/301) is given in units. The order is recorded as a dealt order:
 * the money leaves or enters the account and the contract shows among the day's deals.
 */
final class RepoOrder {
	private static final BigDecimal UNIT = BigDecimal.valueOf(100);
	private static final java.util.Set<String> REPOS = new java.util.HashSet<>();

	static {
		for (String[] fields : Server.read("repos.txt")) {
			REPOS.add(fields[0]);
		}
	}

	private RepoOrder() {
	}

	static boolean isRepo(RequestPacket request, Security security) {
		return "4".equals(request.getString("entrust_prop")) && REPOS.contains(security.code);
	}

	/** The units the order's direction can take: money to lend, or bonds to pledge. */
	static long enable(RequestPacket request, Book book, Server server) {
		if (!"1".equals(request.getString("entrust_bs"))) {
			return book.enableBalance("0").divide(UNIT, 0, RoundingMode.DOWN).longValue();
		}
		long pledge = 0;
		for (java.util.Map.Entry<String, Long> holding : book.account.holdings.entrySet()) {
			Security bond = server.securities.get(holding.getKey());
			if (bond != null && "2".equals(bond.type) && !REPOS.contains(bond.code)) pledge += holding.getValue();
		}
		for (Book.Order order : book.orders) {
			if ("4".equals(order.prop) && "1".equals(order.bs)) pledge -= order.amount;
		}
		return pledge;
	}

	static RequestPacket order(RequestPacket request, Book book, Security security, long amount, Server server) {
		boolean borrow = "1".equals(request.getString("entrust_bs"));
		if (amount > enable(request, book, server)) {
			return Server.error(request, borrow ? -76 : -64, borrow ? "可融数量不足" : "可用资金不足");
		}
		BigDecimal rate;
		try {
			rate = new BigDecimal(request.getString("entrust_price"));
		} catch (RuntimeException e) {
			rate = security.last;
		}
		BigDecimal money = UNIT.multiply(BigDecimal.valueOf(amount));
		book.account.money.put("0", borrow ? book.money("0").add(money) : book.money("0").subtract(money));
		Book.Order order = book.dealt(security.code, security.name, security.market, borrow ? "1" : "2", "4", rate, amount);
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("entrust_no", order.no);
		return answer;
	}
}
