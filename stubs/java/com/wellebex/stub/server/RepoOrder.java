package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for the server's exchange repo orders, entrust_prop "4" on a repo code (type "2"):
 * a reverse repo (entrust_bs "2") lends money, 100 yuan a unit, at the typed rate; the amount it
 * can take (300/301) is the money it can lend, in units. The order is recorded as a dealt order:
 * the money leaves the account and the contract shows among the day's deals. A repo that borrows
 * (entrust_bs "1") needs pledged bonds, which no seeded account holds: refused.
 */
final class RepoOrder {
	private static final BigDecimal UNIT = BigDecimal.valueOf(100);

	private RepoOrder() {
	}

	static boolean isRepo(RequestPacket request, Security security) {
		return "4".equals(request.getString("entrust_prop")) && "2".equals(security.type);
	}

	static long lendable(Book book) {
		return book.enableBalance("0").divide(UNIT, 0, RoundingMode.DOWN).longValue();
	}

	static RequestPacket order(RequestPacket request, Book book, Security security, long amount) {
		if (!"2".equals(request.getString("entrust_bs"))) {
			return Server.error(request, -76, "无质押券，不能融资回购");
		}
		BigDecimal rate;
		try {
			rate = new BigDecimal(request.getString("entrust_price"));
		} catch (RuntimeException e) {
			rate = security.last;
		}
		BigDecimal money = UNIT.multiply(BigDecimal.valueOf(amount));
		if (money.compareTo(book.enableBalance("0")) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		book.account.money.put("0", book.money("0").subtract(money));
		Book.Order order = new Book.Order();
		order.no = Book.nextNo();
		order.code = security.code;
		order.name = security.name;
		order.market = security.market;
		order.holder = book.holder(security.market);
		order.bs = "2";
		order.prop = "4";
		order.price = rate;
		order.amount = amount;
		order.dealt = amount;
		order.dealPrice = rate;
		order.date = Book.now("yyyyMMdd");
		order.time = Book.now("HHmmss");
		order.status = "8";
		book.orders.add(order);
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("entrust_no", order.no);
		return answer;
	}
}
