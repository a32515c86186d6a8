package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stands in for the server's account queries, answered from the account's book: 401 the day's
 * orders (action_in "1": only those that can be cancelled; with start_date: those dated from it to end_date), 402 the
 * day's deals, 414 the new-share allotment wins (none are recorded) and 217 a security by its code
 * with its price limits, quote (best bid and ask at the last price; no book is kept) and product code
 * (the exchange type it trades on) and the logged-in account's holder account there; cultural products (market "O1") have code type 0x0F01;
 * a strait contract of strait.txt answers its code, name and exchange type.
 */
final class TradeQuery implements Server.Function {
	/** The strait contracts, which 217 also knows. */
	private final List<String[]> straitContracts = Server.read("strait.txt");

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 217) {
			Security security = server.securities.get(request.getString("stock_code"));
			if (security != null) {
				answer.setParam("stock_code", security.code);
				answer.setParam("stock_name", security.name);
				answer.setParam("exchange_type", security.market);
				answer.setParam("product_code", security.market);
				answer.setParam("stock_type", security.type);
				answer.setParam("code_type", "1".equals(security.market) ? "4353" : "O1".equals(security.market) ? "3841" : "4609");
				answer.setParam("last_price", security.last.toPlainString());
				answer.setParam("up_price", Entrust.limit(security, "1.1").toPlainString());
				answer.setParam("down_price", Entrust.limit(security, "0.9").toPlainString());
				answer.setParam("buy_price1", security.last.toPlainString());
				answer.setParam("sell_price1", security.last.toPlainString());
				answer.setParam("buy_amount1", "0");
				answer.setParam("sell_amount1", "0");
				Book book = Book.of(request, server);
				answer.setParam("stock_account", book == null ? "" : book.holder(security.market));
			} else {
				for (String[] contract : straitContracts) {
					if (contract[0].equals(request.getString("stock_code"))) {
						answer.setParam("stock_code", contract[0]);
						answer.setParam("stock_name", contract[1]);
						answer.setParam("exchange_type", contract[2]);
					}
				}
			}
			return answer;
		}
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		switch (request.getFunctionId()) {
		case 401:
			for (Book.Order order : book.orders) {
				if ("1".equals(request.getString("action_in")) && !Book.isOpen(order)) {
					continue;
				}
				String start = request.getString("start_date");
				if (start != null && !start.isEmpty() && (order.date.compareTo(start) < 0 || order.date.compareTo(request.getString("end_date")) > 0)) {
					continue;
				}
				order(answer, order);
				answer.setParam("entrust_status", order.status);
				answer.setParam("status_name", "2".equals(order.status) ? "已报" : "6".equals(order.status) ? "已撤" : "已成");
			}
			break;
		case 402:
			for (Book.Order order : book.orders) {
				if (order.dealt > 0) {
					order(answer, order);
					answer.setParam("business_price", order.dealPrice.toPlainString());
					answer.setParam("business_amount", String.valueOf(order.dealt));
					answer.setParam("business_balance", order.dealPrice.multiply(BigDecimal.valueOf(order.dealt)).toPlainString());
				}
			}
			break;
		default:
			break;
		}
		return answer;
	}

	private static void order(RequestPacket answer, Book.Order order) {
		answer.addRow();
		answer.setParam("entrust_no", order.no);
		answer.setParam("stock_code", order.code);
		answer.setParam("stock_name", order.name);
		answer.setParam("exchange_type", order.market);
		answer.setParam("stock_account", order.holder);
		answer.setParam("entrust_bs", order.bs);
		answer.setParam("bs_name", "1".equals(order.bs) ? "买入" : "卖出");
		answer.setParam("entrust_prop", order.prop);
		answer.setParam("entrust_price", order.price.toPlainString());
		answer.setParam("entrust_amount", String.valueOf(order.amount));
		answer.setParam("entrust_date", order.date);
		answer.setParam("entrust_time", order.time);
	}
}
