/*
 * Quote-repo varieties are read from bjhg.txt when the object is built; each tab-separated line is
 * mapped onto FIELDS, with buy_flag "1" added. Contracts are kept in an in-memory list and
 * numbered from a counter whose first value is 80001. Listing varieties needs no login; every
 * other function first finds the account and works only on that account's contracts. Opening a
 * contract takes entrust_amount times 1000, or else entrust_balance, as the balance. It checks
 * that balance against buy_unit, low_balance and money type "0", deducts the money, and copies the
 * variety's fields in last, so they take precedence in the contract. Dates come from the local
 * clock as yyyyMMdd.
 */
package com.wellebex.stub.server;

import static com.wellebex.stub.server.Server.rows;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's quote-repo (报价回购) business, its varieties seeded from bjhg.txt.
 * 7735 lists the varieties; 7703 opens a contract (the balance, or the amount times 1000, must be
 * a multiple of the unit and within the money) and takes the money; 7721 and 7737 list the open
 * contracts, 7707 their pledge registrations, 28351 those without a reservation, 28352 those with
 * one, 7727 those whose continuation may change; 7705 reserves an early repurchase
 * (operation_type "0", on pre_date) or cancels it ("1"); 7728 sets a contract's postpone_flag.
 */
final class Repo implements Server.Function {
	private static final String[] FIELDS = {"stock_code", "stock_name", "exchange_type", "bond_term",
		"expire_year_rate", "preend_year_rate", "code_postpone_flag", "end_date_flag", "buy_unit",
		"low_balance", "high_balance", "enable_quota", "postpone_name"};
	private final List<Map<String, String>> varieties = new ArrayList<>();
	private final List<Map<String, String>> contracts = new ArrayList<>();
	private int lastNo = 80000;

	Repo() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Repo.class.getResourceAsStream("bjhg.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					String[] f = line.split("\t", -1);
					Map<String, String> row = new LinkedHashMap<>();
					for (int i = 0; i < FIELDS.length; i++) {
						row.put(FIELDS[i], f[i]);
					}
					row.put("buy_flag", "1");
					varieties.add(row);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		RequestPacket answer = Server.answerTo(request);
		int function = request.getFunctionId();
		if (function == 7735) {
			return rows(answer, varieties);
		}
		Account account = EtfTrade.account(request, server);
		if (account == null) {
			return Server.error(request, -60, "未登录");
		}
		List<Map<String, String>> own = new ArrayList<>();
		for (Map<String, String> contract : contracts) {
			if (account.number.equals(contract.get("fund_account"))) {
				own.add(contract);
			}
		}
		if (function == 7703) {
			return open(request, account);
		}
		if (function == 7705 || function == 7728) {
			Map<String, String> contract = null;
			for (Map<String, String> row : own) {
				if (row.get("serial_no").equals(request.getString("serial_no"))) {
					contract = row;
				}
			}
			if (contract == null) {
				return Server.error(request, -81, "合约不存在");
			}
			if (function == 7728) {
				contract.put("postpone_flag", request.getString("postpone_flag"));
			} else if ("1".equals(request.getString("operation_type"))) {
				if (!"1".equals(contract.get("pre_status"))) {
					return Server.error(request, -82, "该合约没有预约");
				}
				contract.put("pre_status", "0");
				contract.put("pre_date", "");
			} else {
				if ("1".equals(contract.get("pre_status"))) {
					return Server.error(request, -83, "该合约已预约");
				}
				String date = request.getString("pre_date");
				contract.put("pre_status", "1");
				contract.put("pre_date", date == null || date.isEmpty() ? today(0) : date);
			}
			answer.setParam("serial_no", contract.get("serial_no"));
			return answer;
		}
		List<Map<String, String>> shown = new ArrayList<>();
		for (Map<String, String> row : own) {
			boolean reserved = "1".equals(row.get("pre_status"));
			String flag = row.get("code_postpone_flag");
			if ((function == 28351 && !reserved) || (function == 28352 && reserved)
					|| (function == 7727 && ("1".equals(flag) || "3".equals(flag)))
					|| function == 7721 || function == 7737 || function == 7707) {
				shown.add(row);
			}
		}
		return rows(answer, shown);
	}

	private RequestPacket open(RequestPacket request, Account account) {
		Map<String, String> variety = null;
		for (Map<String, String> row : varieties) {
			if (row.get("stock_code").equals(request.getString("stock_code"))) {
				variety = row;
			}
		}
		if (variety == null) {
			return Server.error(request, -84, "品种不存在");
		}
		String amount = request.getString("entrust_amount");
		BigDecimal balance;
		try {
			balance = amount != null ? new BigDecimal(amount).multiply(BigDecimal.valueOf(1000))
					: new BigDecimal(request.getString("entrust_balance"));
		} catch (RuntimeException e) {
			return Server.error(request, -85, "回购金额错误");
		}
		if (balance.remainder(new BigDecimal(variety.get("buy_unit"))).signum() != 0
				|| balance.compareTo(new BigDecimal(variety.get("low_balance"))) < 0) {
			return Server.error(request, -86, "回购金额不符合交易单位或最低金额");
		}
		BigDecimal money = account.money.get("0");
		if (money == null || money.compareTo(balance) < 0) {
			return Server.error(request, -65, "可用资金不足");
		}
		account.money.put("0", money.subtract(balance));
		Map<String, String> contract = new LinkedHashMap<>();
		contract.put("serial_no", String.valueOf(++lastNo));
		contract.put("stock_code", variety.get("stock_code"));
		contract.put("stock_name", variety.get("stock_name"));
		contract.put("entrust_balance", balance.toPlainString());
		contract.put("expire_date", today(Integer.parseInt(variety.get("bond_term"))));
		contract.put("postpone_flag", request.getString("postpone_flag"));
		contract.put("pre_status", "0");
		contract.put("pre_date", "");
		contract.put("entrust_date", today(0));
		contract.put("init_date", today(0));
		String endDate = request.getString("end_date");
		contract.put("end_date", endDate == null ? "" : endDate);
		contract.put("stock_account", request.getString("stock_account"));
		contract.put("fund_account", account.number);
		contract.putAll(variety);
		contracts.add(contract);
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("serial_no", contract.get("serial_no"));
		answer.setParam("entrust_no", contract.get("serial_no"));
		return answer;
	}

	/** The date days from today, yyyyMMdd. */
	private static String today(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}
}
