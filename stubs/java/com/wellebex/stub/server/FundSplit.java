package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the server's fund split: 7481 the amount of a fund that can be split (its
 * sellable holding), 7482 a split, which takes the amount out of the holding and puts the parts
 * of splits.txt in, each at its shares per fund share (the parts must come out whole); recorded
 * as a filled order.
 */
final class FundSplit implements Server.Function {
	private static final Map<String, String[]> FUNDS = new HashMap<>();

	static {
		for (String[] fields : Server.read("splits.txt")) {
			FUNDS.put(fields[0], fields);
		}
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		String code = request.getString("fund_code");
		String[] split = FUNDS.get(code);
		if (split == null) {
			return Server.error(request, -70, "该基金不能分拆");
		}
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 7481) {
			answer.setParam("enable_amount", String.valueOf(book.enableAmount(code)));
			return answer;
		}
		long amount;
		try {
			amount = Long.parseLong(request.getString("entrust_amount"));
		} catch (NumberFormatException e) {
			amount = 0;
		}
		BigDecimal partA = new BigDecimal(split[3]).multiply(BigDecimal.valueOf(amount));
		BigDecimal partB = new BigDecimal(split[4]).multiply(BigDecimal.valueOf(amount));
		if (amount <= 0 || partA.stripTrailingZeros().scale() > 0 || partB.stripTrailingZeros().scale() > 0) {
			return Server.error(request, -71, "分拆数量不正确");
		}
		if (amount > book.enableAmount(code)) {
			return Server.error(request, -72, "可分拆数量不足");
		}
		book.account.holdings.put(code, book.holding(code) - amount);
		book.account.holdings.put(split[1], book.holding(split[1]) + partA.longValue());
		book.account.holdings.put(split[2], book.holding(split[2]) + partB.longValue());
		Security fund = server.securities.get(code);
		Book.Order order = book.dealt(code, fund != null ? fund.name : code, fund != null ? fund.market : request.getString("exchange_type"), "2", "S", BigDecimal.ZERO, amount);
		answer.setParam("entrust_no", order.no);
		return answer;
	}
}
