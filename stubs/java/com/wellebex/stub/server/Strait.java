package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's strait functions (subsystem 118), answered from the contracts in
 * strait.txt and the strait book of the logged-in account: 1510 the contracts, 1503 the positions
 * (a row a contract and side held), 1508 money, 1003 the maximum amount, 1004 an order (reason "1" opens and checks the margin, "2" closes and checks
 * the position; 28398 the same close of one position detail, listed by 28397; recorded with a new entrust number and dealt when its price reaches the last), 1005 the cancel of an open order, 1504
 * today's orders, 1521 the statement of the days from start_date to end_date (HTML of the orders,
 * GBK, LZO1X, Base64 with '-' for '=') and 1008 its confirmation; 527 (of any subsystem) the
 * realtime quote of a contract. Requests of another subsystem with these ids go to the futures
 * functions.
 */
final class Strait implements Server.Function {
	private static final BigDecimal BALANCE = new BigDecimal("100000.00");
	private final Server.Function futures;
	private final Map<String, String[]> contracts = new LinkedHashMap<>();
	private final Map<String, List<String[]>> books = new HashMap<>();
	private int lastNo = 8000;

	Strait(Server.Function futures) {
		this.futures = futures;
		for (String[] c : Server.read("strait.txt")) {
			contracts.put(c[0], c);
		}
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		RequestPacket answer = Server.answerTo(request);
		if (request.getFunctionId() == 527) {
			// A contract's realtime quote: its last price, also as bid and ask 1 (no book is kept).
			String[] c = contracts.get(request.getString("code"));
			if (c != null) {
				answer.setParam("code", c[0]);
				answer.setParam("new_price", c[5]);
				answer.setParam("buy_price1", c[5]);
				answer.setParam("sell_price1", c[5]);
			}
			return answer;
		}
		if (request.getSubsystemId() != 118) {
			return futures.answer(request, server);
		}
		if (request.getFunctionId() == 1510) {
			for (String[] c : contracts.values()) {
				answer.addRow();
				answer.setParam("contract_code", c[0]);
				answer.setParam("contract_name", c[1]);
				answer.setParam("exchange_type", c[2]);
				answer.setParam("unit_name", c[3]);
				answer.setParam("amount_per_hand", c[4]);
				answer.setParam("last_price", c[5]);
			}
			return answer;
		}
		if (server.loggedIn == null) {
			return Server.error(request, -60, "未登录");
		}
		// An order: entrust_no, date, time, code, name, exchange, bs, reason, price, amount, status.
		List<String[]> orders = books.computeIfAbsent(server.loggedIn.number, k -> new ArrayList<>());
		String[] c = contracts.get(request.getString("contract_code"));
		if (request.getFunctionId() == 28398) {
			// A designated close names its position detail, "code-side", that the close must match.
			if (c == null || !(c[0] + "-" + ("1".equals(request.getString("entrust_bs")) ? "2" : "1")).equals(request.getString("position_detail_no"))) {
				return Server.error(request, -85, "持仓明细不存在");
			}
			request.setParam("entrust_reason", "2");
		}
		switch (request.getFunctionId()) {
		case 1503:
			for (String[] p : contracts.values()) {
				for (String side : new String[] { "1", "2" }) {
					long amount = held(orders, p[0], side);
					if (amount > 0) {
						answer.addRow();
						answer.setParam("contract_code", p[0]);
						answer.setParam("contract_name", p[1]);
						answer.setParam("entrust_bs", side);
						answer.setParam("bs_name", "1".equals(side) ? "买入" : "卖出");
						answer.setParam("enable_amount", String.valueOf(amount));
					}
				}
			}
			return answer;
		case 28397:
			for (String[] p : contracts.values()) {
				for (String side : new String[] { "1", "2" }) {
					long amount = held(orders, p[0], side);
					if (amount > 0) {
						answer.addRow();
						answer.setParam("position_detail_no", p[0] + "-" + side);
						answer.setParam("contract_code", p[0]);
						answer.setParam("entrust_bs", side);
						answer.setParam("enable_amount", String.valueOf(amount));
					}
				}
			}
			return answer;
		case 1508:
			answer.setParam("enable_balance", enableBalance(orders).toPlainString());
			return answer;
		case 1003:
		case 1004:
		case 28398:
			if (c == null) {
				return Server.error(request, -80, "合约代码不存在");
			}
			BigDecimal price;
			try {
				price = new BigDecimal(request.getString("entrust_price"));
			} catch (RuntimeException e) {
				return Server.error(request, -81, "委托价格不正确");
			}
			if (price.signum() <= 0) {
				return Server.error(request, -81, "委托价格不正确");
			}
			String bs = request.getString("entrust_bs"), reason = request.getString("entrust_reason");
			long max = "2".equals(reason) ? held(orders, c[0], "1".equals(bs) ? "2" : "1")
					: enableBalance(orders).divide(price.multiply(new BigDecimal(c[4])).multiply(new BigDecimal(c[6])), 0, RoundingMode.DOWN).longValue();
			if (request.getFunctionId() == 1003) {
				answer.setParam("max_amount", String.valueOf(max));
				return answer;
			}
			long amount;
			try {
				amount = Long.parseLong(request.getString("entrust_amount"));
			} catch (RuntimeException e) {
				amount = 0;
			}
			if (amount <= 0) {
				return Server.error(request, -82, "委托数量不正确");
			}
			if (amount > max) {
				return Server.error(request, -83, "2".equals(reason) ? "可转让数量不足" : "可用资金不足");
			}
			String no = String.valueOf(++lastNo);
			orders.add(new String[] { no, today("yyyyMMdd"), today("HHmmss"), c[0], c[1], c[2], bs, reason,
					price.toPlainString(), String.valueOf(amount),
					("1".equals(bs) ? price.compareTo(new BigDecimal(c[5])) >= 0 : price.compareTo(new BigDecimal(c[5])) <= 0) ? "已成" : "已报" });
			answer.setParam("entrust_no", no);
			return answer;
		case 1005:
			for (String[] o : orders) {
				if (o[0].equals(request.getString("entrust_no")) && o[5].equals(request.getString("exchange_type"))
						&& "已报".equals(o[10])) {
					o[10] = "已撤";
					answer.setParam("entrust_no", o[0]);
					return answer;
				}
			}
			return Server.error(request, -84, "委托不存在或不可撤");
		case 1504:
			for (String[] o : orders) {
				if (o[1].equals(today("yyyyMMdd"))) record(answer, o);
			}
			return answer;
		case 1521:
			StringBuilder html = new StringBuilder("<body><h3>对账单 ").append(server.loggedIn.number)
					.append("</h3><table><tr><th>日期</th><th>委托号</th><th>合约</th><th>买卖</th><th>价格</th><th>数量</th><th>状态</th></tr>");
			for (String[] o : orders) {
				if (o[1].compareTo(request.getString("start_date")) >= 0 && o[1].compareTo(request.getString("end_date")) <= 0) {
					html.append("<tr><td>").append(o[1]).append("</td><td>").append(o[0]).append("</td><td>").append(o[4])
							.append("</td><td>").append("1".equals(o[6]) ? "买入" : "卖出").append("</td><td>").append(o[8])
							.append("</td><td>").append(o[9]).append("</td><td>").append(o[10]).append("</td></tr>");
				}
			}
			html.append("</table><p>可用资金 ").append(enableBalance(orders).toPlainString()).append("</p></body>");
			answer.setParam("bill_content", Base64.getMimeEncoder().encodeToString(
					lzo(html.toString().getBytes(Charset.forName("GBK")))).replace('=', '-'));
			return answer;
		default: // 1008
			answer.setParam("confirm_date", request.getString("confirm_date"));
			return answer;
		}
	}

	/** The amount held on one side ("1" long, "2" short) of a contract: opens less closes. */
	private static long held(List<String[]> orders, String code, String side) {
		long amount = 0;
		for (String[] o : orders) {
			if (o[3].equals(code) && !"已撤".equals(o[10])) {
				boolean open = !"2".equals(o[7]);
				if (open && o[6].equals(side) && "已成".equals(o[10])) amount += Long.parseLong(o[9]);
				if (!open && !o[6].equals(side)) amount -= Long.parseLong(o[9]);
			}
		}
		return amount;
	}

	/** The balance less the margin of the opens not cancelled. */
	private BigDecimal enableBalance(List<String[]> orders) {
		BigDecimal used = BigDecimal.ZERO;
		for (String[] o : orders) {
			String[] c = contracts.get(o[3]);
			if (!"2".equals(o[7]) && !"已撤".equals(o[10])) {
				used = used.add(new BigDecimal(o[8]).multiply(new BigDecimal(o[9])).multiply(new BigDecimal(c[4])).multiply(new BigDecimal(c[6])));
			}
		}
		return BALANCE.subtract(used).setScale(2, RoundingMode.HALF_UP);
	}

	private static void record(RequestPacket answer, String[] o) {
		answer.addRow();
		answer.setParam("entrust_no", o[0]);
		answer.setParam("entrust_time", o[2]);
		answer.setParam("contract_code", o[3]);
		answer.setParam("contract_name", o[4]);
		answer.setParam("exchange_type", o[5]);
		answer.setParam("bs_name", "1".equals(o[6]) ? "买入" : "卖出");
		answer.setParam("entrust_price", o[8]);
		answer.setParam("entrust_amount", o[9]);
		answer.setParam("status_name", o[10]);
	}

	/**
	 * LZO1X compression that writes the input as literal runs (a valid LZO1X stream): a first run
	 * of up to 238 bytes as one byte 17 + n, a longer run as 0, zero bytes for each 255, and the
	 * rest of n - 18; then the end marker 0x11 0 0.
	 */
	static byte[] lzo(byte[] in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int n = in.length;
		if (n > 0 && n <= 238) {
			out.write(17 + n);
		} else if (n > 238) {
			out.write(0);
			for (n -= 18; n > 255; n -= 255) out.write(0);
			out.write(n);
		}
		out.write(in, 0, in.length);
		out.write(0x11);
		out.write(0);
		out.write(0);
		return out.toByteArray();
	}

	private static String today(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}
}
