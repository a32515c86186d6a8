package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's margin (credit) trading: the credit terms and eligible securities of
 * margin.txt; the amount a financing buy or short sell can take (702, 703 short sell); financing buy and short sell (704) check the eligibility and the credit limit and
 * open a contract; repaying borrowed stock with held stock (708) closes it; collateral transfers
 * (717-719) move holdings between the linked ordinary account and the margin account; the queries
 * answer the recorded contracts, orders, flows, limits and rates of the logged-in margin account.
 */
final class Margin implements Server.Function {
	private static final class Credit {
		String ordinary;
		BigDecimal financeLimit, lendLimit, financeRate, lendRate;
	}

	private static final class Contract {
		String id, type, code, date, entrustNo;
		long amount, open;
		BigDecimal balance;
	}

	private final Map<String, Credit> credits = new HashMap<>();
	/** Ratios by code: financing, lending, collateral. */
	private final Map<String, BigDecimal[]> targets = new LinkedHashMap<>();
	private final List<Contract> contracts = new ArrayList<>();
	private final List<Map<String, String>> flows = new ArrayList<>();

	Margin() {
		for (String[] f : Server.read("margin.txt")) {
			if (f[0].equals("credit")) {
				Credit c = new Credit();
				c.ordinary = f[2];
				c.financeLimit = new BigDecimal(f[3]);
				c.lendLimit = new BigDecimal(f[4]);
				c.financeRate = new BigDecimal(f[5]);
				c.lendRate = new BigDecimal(f[6]);
				credits.put(f[1], c);
			} else {
				targets.put(f[1], new BigDecimal[] {new BigDecimal(f[2]), new BigDecimal(f[3]), new BigDecimal(f[4])});
			}
		}
	}

	@Override
	public RequestPacket answer(RequestPacket q, Server server) {
		Book book = Book.of(q, server);
		Account a = book == null ? null : book.account;
		Credit c = a == null ? null : credits.get(a.number);
		if (c == null) {
			return Server.error(q, -70, "请先登录信用账户");
		}
		RequestPacket r = Server.answerTo(q);
		String code = q.getString("stock_code");
		switch (q.getFunctionId()) {
		case 702:
		case 703:
			return maxAmount(q, server, a, c, code, q.getFunctionId() == 703 ? "7" : q.getString("business_flag"));
		case 704:
			return order(q, server, book, c, code);
		case 708:
			return repay(q, server, book, code);
		case 701:
			long open = 0;
			for (Contract k : open(a, "1", code)) {
				open += k.amount;
			}
			r.setParam("enable_amount", String.valueOf(Math.min(open, held(a, code))));
			return r;
		case 717:
		case 718:
		case 719:
			return transfer(q, server, a, c, code);
		case 723:
			return holdings(r, server, server.accounts.get(c.ordinary));
		case 331:
			for (String market : new String[] {"1", "2"}) {
				String type = q.getString("exchange_type");
				if (type == null || type.isEmpty() || type.equals(market)) {
					r.addRow();
					r.setParam("exchange_type", market);
					r.setParam("stock_account", book.holder(market));
					r.setParam("client_name", a.name);
				}
			}
			return r;
		case 705:
			return asset(q, server, a, c);
		case 28325:
			BigDecimal[] used = used(a);
			r.setParam("money_type", "0");
			r.setParam("fin_max_quota", c.financeLimit.toPlainString());
			r.setParam("fin_used_quota", used[0].toPlainString());
			r.setParam("fin_enable_quota", c.financeLimit.subtract(used[0]).toPlainString());
			r.setParam("slo_max_quota", c.lendLimit.toPlainString());
			r.setParam("slo_used_quota", used[1].toPlainString());
			r.setParam("slo_enable_quota", c.lendLimit.subtract(used[1]).toPlainString());
			return r;
		case 729:
		case 28502:
			rate(r, "融资", c.financeRate);
			rate(r, "融券", c.lendRate);
			return r;
		case 715:
		case 716:
		case 727:
			int ratio = q.getFunctionId() == 716 ? 1 : 0;
			for (Map.Entry<String, BigDecimal[]> t : targets.entrySet()) {
				boolean mine = q.getFunctionId() != 727 || a.holdings.containsKey(t.getKey());
				if (t.getValue()[ratio].signum() > 0 && mine && (code == null || code.isEmpty() || code.equals(t.getKey()))) {
					Security s = server.securities.get(t.getKey());
					r.addRow();
					r.setParam("stock_code", s.code);
					r.setParam("stock_name", s.name);
					r.setParam("exchange_type", s.market);
					r.setParam(ratio == 0 ? "fin_ratio" : "slo_ratio", t.getValue()[ratio].toPlainString());
					r.setParam("assure_ratio", t.getValue()[2].toPlainString());
				}
			}
			return page(q, r);
		case 722:
			if (code == null || code.isEmpty()) {
				return holdings(r, server, a);
			}
			for (Contract k : open(a, "1", code)) {
				r.addRow();
				r.setParam("compact_id", k.id);
				r.setParam("contract_info", "合约" + k.id + " " + k.code + " 未还" + k.amount + "股");
			}
			return r;
		case 706:
		case 720:
		case 730:
		case 731:
		case 28501:
			String begin = q.getString("begin_date"), end = q.getString("end_date"), kind = q.getString("query_type");
			for (Contract k : contracts) {
				boolean type = q.getFunctionId() == 706 ? k.type.equals("1") : q.getFunctionId() != 720 || k.type.equals("0");
				boolean state = q.getFunctionId() != 28501 || kind == null || kind.isEmpty() || kind.equals(k.amount > 0 ? "0" : "1");
				if (k.id.startsWith(a.number) && type && state && within(k.date, begin, end)) {
					Security s = server.securities.get(k.code);
					r.addRow();
					r.setParam("compact_id", k.id);
					r.setParam("compact_type", k.type);
					r.setParam("open_date", k.date);
					r.setParam("entrust_no", k.entrustNo);
					r.setParam("stock_code", k.code);
					r.setParam("stock_name", s.name);
					r.setParam("exchange_type", s.market);
					r.setParam("business_amount", String.valueOf(k.open));
					r.setParam("real_compact_amount", String.valueOf(k.amount));
					r.setParam("real_compact_balance", k.balance.toPlainString());
					r.setParam("compact_status", k.amount > 0 ? "0" : "1");
				}
			}
			return r;
		case 412:
			for (Map<String, String> f : flows) {
				if (f.get("fund_account").equals(a.number) && within(f.get("init_date"), q.getString("start_date"), q.getString("end_date"))) {
					r.addRow();
					for (Map.Entry<String, String> e : f.entrySet()) {
						r.setParam(e.getKey(), e.getValue());
					}
				}
			}
			return r;
		default:
			return Server.error(q, -1, "未知的功能号：" + q.getFunctionId());
		}
	}

	/** The holdings of an account, the collateral of a margin account. */
	private RequestPacket holdings(RequestPacket r, Server server, Account from) {
		for (Map.Entry<String, Long> h : from.holdings.entrySet()) {
			Security s = server.securities.get(h.getKey());
			BigDecimal[] t = targets.get(h.getKey());
			if (h.getValue() == 0) {
				continue;
			}
			r.addRow();
			r.setParam("stock_code", h.getKey());
			r.setParam("stock_name", s.name);
			r.setParam("exchange_type", s.market);
			r.setParam("stock_account", Book.of(ownRequest(from), server).holder(s.market));
			r.setParam("current_amount", h.getValue().toString());
			r.setParam("enable_amount", h.getValue().toString());
			r.setParam("assure_ratio", t == null ? "0" : t[2].toPlainString());
		}
		return r;
	}

	private RequestPacket maxAmount(RequestPacket q, Server server, Account a, Credit c, String code, String flag) {
		BigDecimal price = price(q, server.securities.get(code));
		RequestPacket r = Server.answerTo(q);
		long amount = 0;
		if (price != null && price.signum() > 0 && eligible(code, flag)) {
			BigDecimal left = left(a, c, flag);
			amount = left.divide(price, 0, RoundingMode.DOWN).longValue() / 100 * 100;
		}
		r.setParam("enable_amount", String.valueOf(amount));
		return r;
	}

	private RequestPacket order(RequestPacket q, Server server, Book book, Credit c, String code) {
		Account a = book.account;
		Security s = server.securities.get(code);
		String flag = q.getString("business_flag");
		if (s == null) {
			return Server.error(q, -61, "证券代码不存在");
		}
		if (!eligible(code, flag)) {
			return Server.error(q, -62, "7".equals(flag) ? "该证券不是融券标的" : "该证券不是融资标的");
		}
		long amount = amount(q);
		if (amount <= 0) {
			return Server.error(q, -63, "委托数量不正确");
		}
		BigDecimal balance = price(q, s).multiply(BigDecimal.valueOf(amount)).setScale(2, RoundingMode.HALF_UP);
		if (balance.compareTo(left(a, c, flag)) > 0) {
			return Server.error(q, -64, "7".equals(flag) ? "超出融券额度" : "超出融资额度");
		}
		Contract k = new Contract();
		k.entrustNo = record(book, s, "7".equals(flag) ? "2" : "1", q.getString("entrust_prop"), price(q, s), amount);
		k.id = a.number + "-" + k.entrustNo;
		k.type = "7".equals(flag) ? "1" : "0";
		k.code = code;
		k.date = today();
		k.open = k.amount = amount;
		k.balance = balance;
		contracts.add(k);
		if (k.type.equals("0")) {
			a.holdings.merge(code, amount, Long::sum);
		} else {
			a.money.merge("0", balance, BigDecimal::add);
		}
		flow(a, k.type.equals("0") ? "融资买入" : "融券卖出", s, amount, balance);
		RequestPacket r = Server.answerTo(q);
		r.setParam("entrust_no", k.entrustNo);
		return r;
	}

	private RequestPacket repay(RequestPacket q, Server server, Book book, String code) {
		Account a = book.account;
		long amount = amount(q);
		String id = q.getString("compact_id");
		List<Contract> open = open(a, "1", code);
		if (open.isEmpty()) {
			return Server.error(q, -65, "没有需要归还的融券合约");
		}
		if (amount <= 0 || amount > held(a, code)) {
			return Server.error(q, -66, "可还数量不足");
		}
		long left = amount;
		for (Contract k : open) {
			if (left > 0 && (id == null || id.isEmpty() || id.equals(k.id))) {
				long n = Math.min(left, k.amount);
				k.amount -= n;
				left -= n;
			}
		}
		a.holdings.merge(code, left - amount, Long::sum);
		Security s = server.securities.get(code);
		flow(a, "现券还券", s, amount - left, BigDecimal.ZERO);
		RequestPacket r = Server.answerTo(q);
		r.setParam("entrust_no", record(book, s, "2", "0", s.last, amount - left));
		return r;
	}

	private RequestPacket transfer(RequestPacket q, Server server, Account a, Credit c, String code) {
		boolean in = q.getFunctionId() == 718 || q.getFunctionId() == 717 && "1".equals(q.getString("transfer_direction"));
		Account ordinary = server.accounts.get(c.ordinary);
		Account from = in ? ordinary : a, to = in ? a : ordinary;
		BigDecimal[] t = targets.get(code);
		long amount = amount(q);
		if (in && (t == null || t[2].signum() <= 0)) {
			return Server.error(q, -67, "该证券不能作为担保品");
		}
		if (amount <= 0 || amount > held(from, code)) {
			return Server.error(q, -68, "可划转数量不足");
		}
		from.holdings.merge(code, -amount, Long::sum);
		to.holdings.merge(code, amount, Long::sum);
		flow(a, in ? "担保品划入" : "担保品划出", server.securities.get(code), amount, BigDecimal.ZERO);
		RequestPacket r = Server.answerTo(q);
		r.setParam("entrust_no", Book.nextNo());
		return r;
	}

	private RequestPacket asset(RequestPacket q, Server server, Account a, Credit c) {
		BigDecimal cash = a.money.getOrDefault("0", BigDecimal.ZERO);
		BigDecimal market = BigDecimal.ZERO, assure = cash, lendValue = BigDecimal.ZERO;
		for (Map.Entry<String, Long> h : a.holdings.entrySet()) {
			BigDecimal value = server.securities.get(h.getKey()).last.multiply(BigDecimal.valueOf(h.getValue()));
			BigDecimal[] t = targets.get(h.getKey());
			market = market.add(value);
			assure = assure.add(t == null ? BigDecimal.ZERO : value.multiply(t[2]));
		}
		for (Contract k : open(a, "1", null)) {
			lendValue = lendValue.add(server.securities.get(k.code).last.multiply(BigDecimal.valueOf(k.amount)));
		}
		BigDecimal[] used = used(a);
		BigDecimal debit = used[0].add(lendValue), total = cash.add(market);
		String kind = q.getString("query_type");
		RequestPacket r = Server.answerTo(q);
		r.setParam("money_type", "0");
		r.setParam("current_balance", cash.toPlainString());
		r.setParam("market_value", market.toPlainString());
		r.setParam("total_asset", total.toPlainString());
		if (!"04".equals(kind)) {
			r.setParam("fin_compact_balance", used[0].toPlainString());
			r.setParam("fin_enable_quota", c.financeLimit.subtract(used[0]).toPlainString());
		}
		if (!"01".equals(kind)) {
			r.setParam("slo_market_value", lendValue.toPlainString());
			r.setParam("slo_enable_quota", c.lendLimit.subtract(used[1]).toPlainString());
		}
		if ("02".equals(kind) || "05".equals(kind) || kind == null || kind.isEmpty()) {
			r.setParam("assure_asset", assure.setScale(2, RoundingMode.HALF_UP).toPlainString());
			r.setParam("total_debit", debit.toPlainString());
			r.setParam("per_assurescale_value", debit.signum() == 0 ? "-"
					: total.divide(debit, 4, RoundingMode.HALF_UP).toPlainString());
		}
		return r;
	}

	private static void rate(RequestPacket r, String name, BigDecimal rate) {
		r.addRow();
		r.setParam("rate_kind", name);
		r.setParam("money_type", "0");
		r.setParam("year_rate", rate.toPlainString());
	}

	/** Rows from "position_str" (a row number, default 0), at most "request_num" of them. */
	private static RequestPacket page(RequestPacket q, RequestPacket all) {
		String from = q.getString("position_str"), num = q.getString("request_num");
		int start = from == null || from.isEmpty() ? 0 : Integer.parseInt(from);
		int count = num == null || num.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(num);
		RequestPacket r = Server.answerTo(q);
		for (int i = start; i < all.getRowCount() && i < start + (long) count; i++) {
			all.setIndex(i);
			r.addRow();
			for (String name : new String[] {"stock_code", "stock_name", "exchange_type", "fin_ratio", "slo_ratio", "assure_ratio"}) {
				if (all.getString(name) != null) {
					r.setParam(name, all.getString(name));
				}
			}
			r.setParam("position_str", String.valueOf(i + 1));
		}
		return r;
	}

	private boolean eligible(String code, String flag) {
		BigDecimal[] t = targets.get(code);
		return t != null && t["7".equals(flag) ? 1 : 0].signum() > 0;
	}

	/** Financing and lending value in use by the open contracts. */
	private BigDecimal[] used(Account a) {
		BigDecimal[] used = {BigDecimal.ZERO, BigDecimal.ZERO};
		for (Contract k : contracts) {
			if (k.id.startsWith(a.number + "-") && k.amount > 0) {
				int i = k.type.equals("0") ? 0 : 1;
				used[i] = used[i].add(k.balance.multiply(BigDecimal.valueOf(k.amount)).divide(BigDecimal.valueOf(k.open), 2, RoundingMode.HALF_UP));
			}
		}
		return used;
	}

	private BigDecimal left(Account a, Credit c, String flag) {
		return "7".equals(flag) ? c.lendLimit.subtract(used(a)[1]) : c.financeLimit.subtract(used(a)[0]);
	}

	private List<Contract> open(Account a, String type, String code) {
		List<Contract> open = new ArrayList<>();
		for (Contract k : contracts) {
			if (k.id.startsWith(a.number + "-") && k.type.equals(type) && k.amount > 0 && (code == null || code.equals(k.code))) {
				open.add(k);
			}
		}
		return open;
	}

	private void flow(Account a, String name, Security s, long amount, BigDecimal balance) {
		Map<String, String> f = new LinkedHashMap<>();
		f.put("fund_account", a.number);
		f.put("init_date", today());
		f.put("business_name", name);
		f.put("stock_code", s.code);
		f.put("stock_name", s.name);
		f.put("occur_amount", String.valueOf(amount));
		f.put("occur_balance", balance.toPlainString());
		f.put("post_balance", a.money.getOrDefault("0", BigDecimal.ZERO).toPlainString());
		flows.add(f);
	}

	private static long held(Account a, String code) {
		return code == null ? 0 : a.holdings.getOrDefault(code, 0L);
	}

	private static long amount(RequestPacket q) {
		String amount = q.getString("entrust_amount");
		if (amount == null) {
			amount = q.getString("occur_amount");
		}
		try {
			return Long.parseLong(amount.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** The typed price, or the last price for a market order (price "1" with another prop). */
	private static BigDecimal price(RequestPacket q, Security s) {
		String price = q.getString("entrust_price"), prop = q.getString("entrust_prop");
		if (s == null) {
			return null;
		}
		try {
			return prop != null && !prop.isEmpty() && !prop.equals("0") || price == null ? s.last : new BigDecimal(price);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Records a margin order, dealt at once, among the day's orders of the account's book. */
	private static String record(Book book, Security s, String bs, String prop, BigDecimal price, long amount) {
		Book.Order order = new Book.Order();
		order.no = Book.nextNo();
		order.code = s.code;
		order.name = s.name;
		order.market = s.market;
		order.holder = book.holder(s.market);
		order.bs = bs;
		order.prop = prop == null ? "0" : prop;
		order.date = Book.now("yyyyMMdd");
		order.time = Book.now("HHmmss");
		order.price = order.dealPrice = price;
		order.amount = order.dealt = amount;
		order.status = "8";
		book.orders.add(order);
		return order.no;
	}

	/** A request that names the account, for its book. */
	private static RequestPacket ownRequest(Account a) {
		RequestPacket q = new RequestPacket(112, 0);
		q.setParam("fund_account", a.number);
		return q;
	}

	private static boolean within(String date, String begin, String end) {
		return (begin == null || begin.isEmpty() || date.compareTo(begin) >= 0) && (end == null || end.isEmpty() || date.compareTo(end) <= 0);
	}

	private static String today() {
		return Book.now("yyyyMMdd");
	}
}
