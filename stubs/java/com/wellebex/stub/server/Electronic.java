package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for the cultural exchange's electronic board, answered from the account's book: 13003
 * an order: entrust_prop "LB5" a quoted buy order of a product (exchange type "O1"), whose earnest
 * money (a fifth of the price times the amount) is taken at once and which then awaits its balance;
 * "DB0" pays the balance of the awaiting LB5 order of the same code, amount and price, which deals
 * it (status "8", the holding grows). 13002 lists the awaiting orders placed between start_date and
 * end_date (all of them when the query has no start_date). 13000 answers a product's price step
 * ("add_price", a thousandth of its last price, at least 0.01) and 13001 the earnest money of one
 * unit at "entrust_price" with the amount the money buys there (enable_amount, the buyable amount
 * of the protocol board's bids); both answer no row for a code that is no product.
 */
final class Electronic implements Server.Function {
	static final String AWAITING = "9";

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 13002) {
			String start = request.getString("start_date");
			for (Book.Order order : book.orders) {
				if (AWAITING.equals(order.status) && (start == null || start.isEmpty() || order.date.compareTo(start) >= 0
						&& order.date.compareTo(request.getString("end_date")) <= 0)) {
					answer.addRow();
					answer.setParam("stock_code", order.code);
					answer.setParam("stock_name", order.name);
					answer.setParam("entrust_amount", String.valueOf(order.amount));
					answer.setParam("entrust_price", order.price.toPlainString());
					answer.setParam("earnest_money", earnest(order.price, order.amount).toPlainString());
					answer.setParam("entrust_no", order.no);
				}
			}
			return answer;
		}
		Security security = server.securities.get(request.getString("stock_code"));
		if (request.getFunctionId() == 13000 || request.getFunctionId() == 13001) {
			if (security != null && "O1".equals(security.market)) {
				if (request.getFunctionId() == 13000) {
					answer.setParam("add_price", security.last.movePointLeft(3).max(new BigDecimal("0.01"))
							.setScale(2, RoundingMode.HALF_UP).toPlainString());
				} else {
					BigDecimal price = new BigDecimal(request.getString("entrust_price"));
					answer.setParam("earnest_money", earnest(price, 1).toPlainString());
					if (price.signum() > 0) {
						answer.setParam("enable_amount", book.enableBalance("0").divide(price, 0, RoundingMode.DOWN).toPlainString());
					}
				}
			}
			return answer;
		}
		if (security == null || !"O1".equals(security.market)) {
			return Server.error(request, -61, "无此产品代码");
		}
		BigDecimal price = Server.price(request);
		long amount = Server.amount(request);
		if (price == null || amount <= 0) {
			return Server.error(request, -63, "委托价格或数量不正确");
		}
		String prop = request.getString("entrust_prop");
		if ("DB0".equals(prop)) {
			for (Book.Order order : book.orders) {
				if (AWAITING.equals(order.status) && order.code.equals(security.code) && order.amount == amount
						&& order.price.compareTo(price) == 0) {
					BigDecimal rest = price.multiply(BigDecimal.valueOf(amount)).subtract(earnest(price, amount));
					if (rest.compareTo(book.enableBalance("0")) > 0) {
						return Server.error(request, -64, "可用资金不足");
					}
					book.account.money.put("0", book.money("0").subtract(rest));
					book.account.holdings.put(order.code, book.holding(order.code) + amount);
					order.dealt = amount;
					order.dealPrice = price;
					order.status = "8";
					answer.setParam("entrust_no", order.no);
					return answer;
				}
			}
			return Server.error(request, -79, "没有需要补款的报价买单");
		}
		if (!"LB5".equals(prop)) {
			return Server.error(request, -76, "委托属性不正确");
		}
		BigDecimal earnest = earnest(price, amount);
		if (earnest.compareTo(book.enableBalance("0")) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		book.account.money.put("0", book.money("0").subtract(earnest));
		Book.Order order = new Book.Order();
		order.no = Book.nextNo();
		order.code = security.code;
		order.name = security.name;
		order.market = security.market;
		order.holder = book.holder(security.market);
		order.bs = "1";
		order.prop = prop;
		order.price = price;
		order.amount = amount;
		order.date = Book.now("yyyyMMdd");
		order.time = Book.now("HHmmss");
		order.status = AWAITING;
		book.orders.add(order);
		answer.setParam("entrust_no", order.no);
		return answer;
	}

	static BigDecimal earnest(BigDecimal price, long amount) {
		return price.multiply(BigDecimal.valueOf(amount)).divide(BigDecimal.valueOf(5), 2, RoundingMode.HALF_UP);
	}
}
