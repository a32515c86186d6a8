package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for the server's LOF fund orders, the requests of functions 301 and 302 with fund_kind
 * "L": 301 the purchase upper limit (the money the account can put in), 302 a purchase
 * (business_flag "1": entrust_balance in yuan buys whole shares at the fund's last price, the money
 * paid is taken) or a redemption ("2": the balance in shares is sold back at the last price).
 * Recorded as a filled order.
 */
final class Lof {
	private Lof() {
	}

	static RequestPacket answer(RequestPacket request, Book book, Server server) {
		Security fund = server.securities.get(request.getString("fund_code"));
		if (fund == null || !"1".equals(fund.type)) {
			return Server.error(request, -73, "基金代码不存在");
		}
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 301) {
			answer.setParam("max_balance", book.enableBalance("0").setScale(2, RoundingMode.HALF_UP).toPlainString());
			return answer;
		}
		BigDecimal balance;
		try {
			balance = new BigDecimal(request.getString("entrust_balance"));
		} catch (RuntimeException e) {
			balance = BigDecimal.ZERO;
		}
		boolean purchase = "1".equals(request.getString("business_flag"));
		long shares = purchase ? balance.divide(fund.last, 0, RoundingMode.DOWN).longValue() : balance.longValue();
		if (shares <= 0) {
			return Server.error(request, -74, purchase ? "申购金额不足一份" : "赎回份额不正确");
		}
		BigDecimal money = fund.last.multiply(BigDecimal.valueOf(shares));
		if (purchase && money.compareTo(book.enableBalance("0")) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		if (!purchase && shares > book.enableAmount(fund.code)) {
			return Server.error(request, -75, "可赎回份额不足");
		}
		Book.Order order = book.add(fund.code, fund.name, fund.market, purchase ? "1" : "2", "L", fund.last, shares);
		book.fill(order, fund.last);
		answer.setParam("entrust_no", order.no);
		return answer;
	}
}
