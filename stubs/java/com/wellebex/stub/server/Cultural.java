package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the cultural exchange's money functions, answered from the account's book: 28600
 * the linked banks, 28368 the rate of money_type against exchange_money_type, 28602 a deposit
 * (entrust_type "01", bank to exchange) or withdrawal ("02", back) of occur_balance in money_type
 * (checked against the bank balance or the enable balance; recorded in the transfer flow) and 28601
 * the requests of an entrust_type between start_date and end_date; 306 a delivery application
 * (stock_code held, entrust_amount above 0 and within the enable amount, which leaves the holding;
 * delivery_date; recorded with a new entrust number); 307 the
 * delivery flow, the account's deals and its delivery applications, every row with the same fields.
 */
final class Cultural implements Server.Function {
	/** Yuan for one unit of each money type: buy and sale. */
	private static final String[][] RATES = {{"1", "7.0800", "7.1200"}, {"2", "0.9120", "0.9180"}};
	/** The delivery applications of each account: entrust number, date, code, name, amount, delivery date. */
	private final Map<Account, List<String[]>> deliveries = new IdentityHashMap<>();

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		RequestPacket answer = Server.answerTo(request);
		switch (request.getFunctionId()) {
		case 28600:
			for (Book.Bank bank : book.banks) {
				answer.addRow();
				answer.setParam("bank_no", bank.no);
				answer.setParam("bank_name", bank.name);
				answer.setParam("bank_account", bank.account);
			}
			return answer;
		case 28368:
			for (String[] rate : RATES) {
				if (rate[0].equals(request.getString("money_type"))) {
					answer.setParam("money_type", rate[0]);
					answer.setParam("buy_rate", rate[1]);
					answer.setParam("sale_rate", rate[2]);
				}
			}
			return answer;
		case 28601:
			String direction = "01".equals(request.getString("entrust_type")) ? "1" : "2";
			for (Book.Flow flow : book.flows) {
				if (flow.direction.equals(direction) && flow.date.compareTo(request.getString("start_date")) >= 0
						&& flow.date.compareTo(request.getString("end_date")) <= 0) {
					answer.addRow();
					answer.setParam("entrust_no", flow.no);
					answer.setParam("bank_name", flow.bankName);
					answer.setParam("money_type", flow.moneyType);
					answer.setParam("occur_balance", flow.amount.toPlainString());
					answer.setParam("entrust_time", flow.time);
					answer.setParam("remark", flow.remark);
				}
			}
			return answer;
		case 306:
			long amount = Server.amount(request);
			if (amount <= 0) {
				return Server.error(request, -76, "申报数量不正确");
			}
			String code = request.getString("stock_code");
			Security security = server.securities.get(code);
			if (!book.account.holdings.containsKey(code)) {
				return Server.error(request, -61, "未持有该商品");
			}
			if (amount > book.enableAmount(code)) {
				return Server.error(request, -65, "可用数量不足");
			}
			book.account.holdings.put(code, book.holding(code) - amount);
			String no = Book.nextNo();
			deliveries.computeIfAbsent(book.account, k -> new ArrayList<>()).add(new String[] { no, Book.now("yyyyMMdd"),
					code, security == null ? "" : security.name, String.valueOf(amount), request.getString("delivery_date") });
			answer.setParam("entrust_no", no);
			return answer;
		case 307:
			for (String[] delivery : deliveries.getOrDefault(book.account, new ArrayList<>())) {
				answer.addRow();
				answer.setParam("entrust_no", delivery[0]);
				answer.setParam("init_date", delivery[1]);
				answer.setParam("stock_code", delivery[2]);
				answer.setParam("stock_name", delivery[3]);
				answer.setParam("business_amount", delivery[4]);
				answer.setParam("delivery_date", delivery[5]);
				answer.setParam("entrust_bs", "");
				answer.setParam("business_price", "");
				answer.setParam("business_balance", "");
			}
			for (Book.Order order : book.orders) {
				if (order.dealt > 0) {
					answer.addRow();
					answer.setParam("entrust_no", order.no);
					answer.setParam("init_date", order.date);
					answer.setParam("stock_code", order.code);
					answer.setParam("stock_name", order.name);
					answer.setParam("entrust_bs", order.bs);
					answer.setParam("business_amount", String.valueOf(order.dealt));
					answer.setParam("business_price", order.dealPrice.toPlainString());
					answer.setParam("business_balance", order.dealPrice.multiply(BigDecimal.valueOf(order.dealt)).toPlainString());
					answer.setParam("delivery_date", "");
				}
			}
			return answer;
		default:
			return goldEntrust(request, book, answer);
		}
	}

	private static RequestPacket goldEntrust(RequestPacket request, Book book, RequestPacket answer) {
		Book.Bank bank = null;
		for (Book.Bank linked : book.banks) {
			if (linked.no.equals(request.getString("bank_no"))) {
				bank = linked;
			}
		}
		if (bank == null) {
			return Server.error(request, -70, "银行不存在");
		}
		if (!bank.account.equals(request.getString("bank_account"))) {
			return Server.error(request, -75, "银行账号不正确");
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(request.getString("occur_balance"));
		} catch (RuntimeException e) {
			amount = BigDecimal.ZERO;
		}
		if (amount.signum() <= 0) {
			return Server.error(request, -73, "金额不正确");
		}
		String moneyType = request.getString("money_type");
		moneyType = moneyType == null || moneyType.isEmpty() ? "0" : moneyType;
		boolean in = "01".equals(request.getString("entrust_type"));
		if (amount.compareTo(in ? bank.balance : book.enableBalance(moneyType)) > 0) {
			return Server.error(request, -74, in ? "银行余额不足" : "可取资金不足");
		}
		bank.balance = in ? bank.balance.subtract(amount) : bank.balance.add(amount);
		book.account.money.put(moneyType, in ? book.money(moneyType).add(amount) : book.money(moneyType).subtract(amount));
		Book.Flow flow = new Book.Flow();
		flow.no = Book.nextNo();
		flow.bankNo = bank.no;
		flow.bankName = bank.name;
		flow.direction = in ? "1" : "2";
		flow.moneyType = moneyType;
		flow.amount = amount;
		flow.date = Book.now("yyyyMMdd");
		flow.time = Book.now("HHmmss");
		flow.status = "2";
		flow.remark = in ? "入金" : "出金";
		book.flows.add(flow);
		answer.setParam("entrust_no", flow.no);
		return answer;
	}
}
