package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for the server's order functions: 301 the amount a buy can afford (with the stock's plate,
 * last trading day and warning text), 300 a security's quote with the sellable amount (of a market-9
 * security, what its new-third-market deals hold), 302 an order (checked against the money or the sellable
 * holding, recorded with a new entrust number and dealt at once when its price reaches the last
 * price; any entrust_prop other than "0" deals at the last price; an order of a service code, type
 * "9" such as the designated-trading registration 799999, is recorded as done and moves nothing;
 * entrust_prop "7" converts a bond into stock, see Conversion; fund_kind "L" is an LOF fund's, see Lof; entrust_prop "4" on a repo code, see RepoOrder;
 * a subscription, entrust_type "1" with no price, is the ETF subscription's, see EtfTrade)
 * and 304 the cancel of an open order. Direction entrust_bs "1" buys, "2" sells.
 */
final class Entrust implements Server.Function {
	/** Holds the new-third-market deals, which are what a market-9 security's 300 answers may sell. */
	private final ThirdMarket thirdMarket;
	/** Records the ETF subscriptions sent as LOF orders. */
	private final EtfTrade etfTrade;

	Entrust(ThirdMarket thirdMarket, EtfTrade etfTrade) {
		this.thirdMarket = thirdMarket;
		this.etfTrade = etfTrade;
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		if (request.getFunctionId() == 304) {
			return cancel(request, book);
		}
		if ("L".equals(request.getString("fund_kind"))) {
			return Lof.answer(request, book, server);
		}
		// A subscription (entrust_type "1", no price, not a sell) is the ETF subscription's, see EtfTrade.
		String orderPrice = request.getString("entrust_price");
		if (request.getFunctionId() == 302 && "1".equals(request.getString("entrust_type")) && (orderPrice == null || orderPrice.isEmpty())
				&& !"2".equals(request.getString("entrust_bs"))) {
			return etfTrade.subscribe(request, server);
		}
		Security security = server.securities.get(request.getString("stock_code"));
		if (security == null) {
			return Server.error(request, -61, "证券代码不存在");
		}
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 300) {
			answer.setParam("stock_code", security.code);
			answer.setParam("stock_name", security.name);
			answer.setParam("exchange_type", security.market);
			answer.setParam("stock_account", book.holder(security.market));
			answer.setParam("enable_amount", String.valueOf(RepoOrder.isRepo(request, security) ? RepoOrder.enable(request, book, server)
					: "9".equals(security.market) ? thirdMarket.held(book, security.code) : book.enableAmount(security.code)));
			answer.setParam("last_price", security.last.toPlainString());
			answer.setParam("high_price", security.high.toPlainString());
			answer.setParam("low_price", security.low.toPlainString());
			answer.setParam("up_price", limit(security, "1.1").toPlainString());
			answer.setParam("down_price", limit(security, "0.9").toPlainString());
			return answer;
		}
		BigDecimal price = price(request, security);
		if (price == null) {
			return Server.error(request, -62, "委托价格不正确");
		}
		if (request.getFunctionId() == 301 && RepoOrder.isRepo(request, security)) {
			answer.setParam("enable_amount", String.valueOf(RepoOrder.enable(request, book, server)));
			return answer;
		}
		if (request.getFunctionId() == 301) {
			answer.setParam("stock_plate", security.plate);
			answer.setParam("delist_date", security.delistDate);
			answer.setParam("warning_info", security.warningInfo);
			long amount = book.enableBalance("0").divide(price, 0, RoundingMode.DOWN).longValue();
			answer.setParam("enable_amount", String.valueOf(amount / 100 * 100));
			return answer;
		}
		long amount;
		try {
			amount = Long.parseLong(request.getString("entrust_amount"));
		} catch (NumberFormatException e) {
			amount = 0;
		}
		if (amount <= 0) {
			return Server.error(request, -63, "委托数量不正确");
		}
		if (RepoOrder.isRepo(request, security)) {
			return RepoOrder.order(request, book, security, amount, server);
		}
		if ("7".equals(request.getString("entrust_prop"))) {
			return Conversion.convert(request, book, security, amount);
		}
		String bs = "1".equals(request.getString("entrust_bs")) ? "1" : "2";
		boolean service = "9".equals(security.type);
		if (!service && "1".equals(bs) && price.multiply(BigDecimal.valueOf(amount)).compareTo(book.enableBalance("0")) > 0) {
			return Server.error(request, -64, "可用资金不足");
		}
		if (!service && "2".equals(bs) && amount > book.enableAmount(security.code)) {
			return Server.error(request, -65, "可卖数量不足");
		}
		Book.Order order = new Book.Order();
		order.no = Book.nextNo();
		order.code = security.code;
		order.name = security.name;
		order.market = security.market;
		order.holder = book.holder(security.market);
		order.bs = bs;
		String prop = request.getString("entrust_prop");
		order.prop = prop == null || prop.isEmpty() ? "0" : prop;
		order.price = price;
		order.amount = amount;
		order.date = Book.now("yyyyMMdd");
		order.time = Book.now("HHmmss");
		book.orders.add(order);
		int reach = price.compareTo(security.last);
		if (service) {
			order.status = "8";
		} else if (!"0".equals(order.prop) || ("1".equals(bs) ? reach >= 0 : reach <= 0)) {
			book.fill(order, security.last);
		}
		answer.setParam("entrust_no", order.no);
		return answer;
	}

	/** The typed price; for a market order (entrust_prop not "0") the last price. */
	private static BigDecimal price(RequestPacket request, Security security) {
		String prop = request.getString("entrust_prop");
		if (prop != null && !prop.isEmpty() && !"0".equals(prop)) {
			return security.last;
		}
		try {
			BigDecimal price = new BigDecimal(request.getString("entrust_price"));
			return price.signum() > 0 ? price : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The previous close times the rate, to the cent: the day's limit prices at 1.1 and 0.9. */
	static BigDecimal limit(Security security, String rate) {
		return security.prevClose.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
	}

	private static RequestPacket cancel(RequestPacket request, Book book) {
		for (Book.Order order : book.orders) {
			if (order.no.equals(request.getString("entrust_no"))) {
				if (!Book.isOpen(order)) {
					return Server.error(request, -66, "该委托不能撤单");
				}
				order.status = "6";
				RequestPacket answer = Server.answerTo(request);
				answer.setParam("entrust_no", Book.nextNo());
				return answer;
			}
		}
		return Server.error(request, -67, "委托不存在");
	}
}
