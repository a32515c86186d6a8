package com.wellebex.stub.server;

import static com.wellebex.stub.server.Server.addRow;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's ETF business. Orders: 7714 cash subscription, the subscription sent as
 * a LOF order (302, see Entrust), 7712 purchase and 28526 money-ETF purchase check the money (amount
 * times the last price, or the balance given), 7713 redemption and 28527 money-ETF redemption the
 * holding of the ETF, 7715 share swap the holding of the swapped stock; each is recorded open ("2"
 * 已报) and answered with its entrust number. Purchases and redemptions are dealt at once at the last
 * price, as Entrust deals a stock order whose price reaches it: the money and the holding move
 * ("8" 已成). Cancels 7711, 28430 (redemptions), 28431 (purchases) and 28528 (money ETFs) withdraw
 * an open order ("6" 已撤) and answer a row; the last three also withdraw a dealt purchase or
 * redemption, moving the money and the holding back. Queries: 7723 the ETF orders (7752 those
 * between start_date and end_date), 28529 the money-ETF orders (query_type "1": only those that can
 * be cancelled), 9836 and 9838 the redemptions and purchases that can be cancelled, 7724 and 28530
 * the deals, 6304 the funds' state.
 */
final class EtfTrade implements Server.Function {
	private static final String[] NAMES = {"申购", "赎回", "现金认购", "股份换购", "申购", "赎回", "认购"};
	private static final int[] ORDERS = {7712, 7713, 7714, 7715, 28526, 28527, 302};
	private final List<Map<String, String>> orders = new ArrayList<>();
	private int lastNo = 50000;
	/** The cancels of purchases and redemptions and their lists, which take dealt ones too. */
	private static final List<Integer> DEALT_CANCELS = Arrays.asList(28430, 28431, 28528, 9836, 9838, 28529);

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		int function = request.getFunctionId();
		if (function == 6304) {
			RequestPacket answer = Server.answerTo(request);
			for (Security security : server.securities.values()) {
				if ("1".equals(security.type)) {
					answer.addRow();
					answer.setParam("stock_code", security.code);
					answer.setParam("stock_name", security.name);
					answer.setParam("exchange_type", security.market);
					answer.setParam("status_name", "正常");
				}
			}
			return answer;
		}
		Account account = account(request, server);
		if (account == null) {
			return Server.error(request, -60, "未登录");
		}
		for (int i = 0; i < ORDERS.length; i++) {
			if (ORDERS[i] == function) {
				return order(request, server, account, i);
			}
		}
		RequestPacket answer = Server.answerTo(request);
		boolean money = function >= 28500;
		boolean openOnly = function == 9836 || function == 9838 || "1".equals(request.getString("query_type"));
		switch (function) {
		case 7711:
		case 28430:
		case 28431:
		case 28528:
			Map<String, String> order = find(account, request.getString("entrust_no"));
			if (order == null || !cancellable(order, function)) {
				return Server.error(request, -71, "该委托不能撤单");
			}
			if ("8".equals(order.get("entrust_status"))) {
				move(account, order, -1);
			}
			order.put("entrust_status", "6");
			order.put("status_name", "已撤");
			answer.setParam("entrust_no", order.get("entrust_no"));
			return answer;
		case 7723:
		case 7752:
		case 9836:
		case 9838:
		case 28529:
			for (Map<String, String> row : orders) {
				boolean kind = function == 9836 ? "7713".equals(row.get("function_id"))
						: function == 9838 ? "7712".equals(row.get("function_id"))
						: money == Integer.parseInt(row.get("function_id")) >= 28500;
				String start = request.getString("start_date");
				boolean inDates = function != 7752 || start == null || start.isEmpty()
						|| (row.get("entrust_date").compareTo(start) >= 0 && row.get("entrust_date").compareTo(request.getString("end_date")) <= 0);
				if (kind && inDates && account.number.equals(row.get("fund_account"))
						&& (!openOnly || cancellable(row, function))) {
					addRow(answer, row);
				}
			}
			return answer;
		case 7724:
		case 28530:
			for (Map<String, String> row : orders) {
				if (money == Integer.parseInt(row.get("function_id")) >= 28500 && account.number.equals(row.get("fund_account"))
						&& "8".equals(row.get("entrust_status"))) {
					addRow(answer, row);
				}
			}
			return answer;
		default:
			return answer;
		}
	}

	/** Records the subscription sent as a LOF order (302 with entrust_type "1" and no price, see Entrust). */
	RequestPacket subscribe(RequestPacket request, Server server) {
		return order(request, server, account(request, server), 6);
	}

	/** Checks and records the order of kind i (index in ORDERS). */
	private RequestPacket order(RequestPacket request, Server server, Account account, int i) {
		String code = request.getString("stock_code");
		Security security = server.securities.get(code);
		if (security == null) {
			return Server.error(request, -61, "证券代码不存在");
		}
		long amount;
		try {
			amount = Long.parseLong(request.getString("entrust_amount"));
		} catch (NumberFormatException e) {
			return Server.error(request, -62, "委托数量错误");
		}
		if (i == 1 || i == 5) {
			if (held(account, code) < amount) {
				return Server.error(request, -63, "可用份额不足");
			}
		} else if (i == 3) {
			String swapCode = request.getString("swap_code");
			long swapAmount = swapCode == null || request.getString("swap_amount").isEmpty() ? 0
					: Long.parseLong(request.getString("swap_amount"));
			if (held(account, swapCode) < swapAmount) {
				return Server.error(request, -64, "可用股份不足");
			}
		} else {
			String given = request.getString("entrust_balance");
			BigDecimal balance = given != null && !given.isEmpty() ? new BigDecimal(given)
					: security.last.multiply(BigDecimal.valueOf(amount));
			BigDecimal money = account.money.get("0");
			if (money == null || money.compareTo(balance) < 0) {
				return Server.error(request, -65, "可用资金不足");
			}
		}
		Map<String, String> row = new LinkedHashMap<>();
		row.put("entrust_no", String.valueOf(++lastNo));
		row.put("stock_code", code);
		row.put("stock_name", security.name);
		row.put("business_name", NAMES[i]);
		row.put("entrust_amount", String.valueOf(amount));
		row.put("status_name", "已报");
		row.put("entrust_price", security.last.toPlainString());
		row.put("exchange_type", security.market);
		row.put("stock_account", ("1".equals(security.market) ? "A" : "0") + account.number);
		row.put("fund_account", account.number);
		row.put("function_id", String.valueOf(ORDERS[i]));
		row.put("etfcode_type", "0");
		row.put("component_code", code);
		row.put("entrust_date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
		row.put("entrust_time", new SimpleDateFormat("HHmmss").format(new Date()));
		row.put("entrust_status", "2");
		orders.add(row);
		if (i == 0 || i == 1 || i == 4 || i == 5) {
			row.put("business_amount", String.valueOf(amount));
			row.put("business_price", security.last.toPlainString());
			row.put("business_balance", security.last.multiply(BigDecimal.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString());
			row.put("entrust_status", "8");
			row.put("status_name", "已成");
			move(account, row, 1);
		}
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("entrust_no", row.get("entrust_no"));
		return answer;
	}

	/** Whether the function may cancel the order: an open one, or for 28430, 28431, 28528 and their lists a dealt one. */
	private static boolean cancellable(Map<String, String> order, int function) {
		return "2".equals(order.get("entrust_status")) || "8".equals(order.get("entrust_status")) && DEALT_CANCELS.contains(function);
	}

	/** Moves the money and the holding of the dealt purchase (the ETF in, the money out) or redemption; direction -1 moves them back. */
	private static void move(Account account, Map<String, String> order, int direction) {
		int in = "申购".equals(order.get("business_name")) ? direction : -direction;
		BigDecimal money = account.money.get("0");
		account.money.put("0", (money == null ? BigDecimal.ZERO : money).subtract(new BigDecimal(order.get("business_balance")).multiply(BigDecimal.valueOf(in))));
		account.holdings.put(order.get("stock_code"), held(account, order.get("stock_code")) + in * Long.parseLong(order.get("business_amount")));
	}

	private Map<String, String> find(Account account, String entrustNo) {
		for (Map<String, String> row : orders) {
			if (row.get("entrust_no").equals(entrustNo) && account.number.equals(row.get("fund_account"))) {
				return row;
			}
		}
		return null;
	}

	private static long held(Account account, String code) {
		Long amount = code == null ? null : account.holdings.get(code);
		return amount == null ? 0 : amount;
	}

	/** The account the request names in "fund_account", else the logged-in one. */
	static Account account(RequestPacket request, Server server) {
		Account account = server.accounts.get(request.getString("fund_account"));
		return account != null ? account : server.loggedIn;
	}
}
