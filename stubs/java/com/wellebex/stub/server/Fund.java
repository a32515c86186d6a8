package com.wellebex.stub.server;

import static com.wellebex.stub.server.Server.addRow;
import static com.wellebex.stub.server.Server.number;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's fund business (the 74xx function ids, the fund e-contracts and the
 * fund client queries) for the logged-in account. Funds are seeded from funds.txt, each account's
 * risk level, details, fund accounts, shares and past orders from fund_holders.txt, the risk
 * questionnaire from fund_questions.txt. Orders are recorded and listed until cancelled.
 */
final class Fund implements Server.Function {
	private static final String[] FUND_FIELDS = {"fund_code", "fund_name", "fund_company", "company_name", "nav",
			"fund_risklevel", "fund_risklevel_name", "ofund_type", "charge_type", "person_invest", "mach_invest"};
	private static final String[] BUSINESS = {"", "认购", "申购", "赎回", "转换"};

	/** The fund data of one account. */
	private static final class Holder {
		final Map<String, String> details = new LinkedHashMap<>();
		final Map<String, String> fundAccounts = new LinkedHashMap<>();
		final Map<String, BigDecimal> shares = new LinkedHashMap<>();
		final Map<String, String> dividends = new HashMap<>();
		final List<Map<String, String>> orders = new ArrayList<>();
		final Map<String, Map<String, String>> contracts = new LinkedHashMap<>();
		final List<Map<String, String>> contractHistory = new ArrayList<>();
		String rights = "";
		String reserveFund = "0";
		String reserveTime = "";
	}

	private final Map<String, Map<String, String>> funds = new LinkedHashMap<>();
	private final Map<String, Holder> holders = new HashMap<>();
	private final List<String[]> questions = Server.read("fund_questions.txt");
	private int lastEntrustNo = 5000;
	private int lastFundAccount = 9000;

	Fund() {
		for (String[] fields : Server.read("funds.txt")) {
			Map<String, String> fund = new LinkedHashMap<>();
			for (int i = 0; i < FUND_FIELDS.length; i++) {
				fund.put(FUND_FIELDS[i], fields[i]);
			}
			funds.put(fields[0], fund);
		}
		for (String[] fields : Server.read("fund_holders.txt")) {
			Holder holder = new Holder();
			String[] names = {"risk_level", "id_no", "mobile", "address", "zipcode", "e_mail"};
			for (int i = 0; i < names.length; i++) {
				holder.details.put(names[i], fields[i + 1]);
			}
			for (String[] pair : pairs(fields[7])) {
				holder.fundAccounts.put(pair[0], pair[1]);
			}
			for (String[] pair : pairs(fields[8])) {
				holder.shares.put(pair[0], new BigDecimal(pair[1]));
			}
			for (String[] order : pairs(fields[9])) {
				record(holder, order[0], order[1], Integer.parseInt(order[2]), order[3], order[4]).put("entrust_status", "8");
			}
			holders.put(fields[0], holder);
		}
	}

	private static String[][] pairs(String column) {
		String[] items = column.isEmpty() ? new String[0] : column.split(",");
		String[][] pairs = new String[items.length][];
		for (int i = 0; i < items.length; i++) {
			pairs[i] = items[i].split(":");
		}
		return pairs;
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	private Map<String, String> record(Holder holder, String date, String code, int business, String balance, String amount) {
		Map<String, String> order = new LinkedHashMap<>();
		Map<String, String> fund = funds.get(code);
		order.put("entrust_no", String.valueOf(++lastEntrustNo));
		order.put("entrust_date", date);
		order.put("fund_code", code);
		order.put("fund_name", fund.get("fund_name"));
		order.put("fund_company", fund.get("fund_company"));
		order.put("business_name", BUSINESS[business]);
		order.put("balance", balance);
		order.put("amount", amount);
		order.put("entrust_status", "2");
		order.put("in_fund_code", "");
		holder.orders.add(order);
		return order;
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Account account = server.loggedIn;
		if (account == null) {
			return Server.error(request, -61, "请先登录");
		}
		Holder holder = holders.computeIfAbsent(account.number, number -> new Holder());
		RequestPacket answer = Server.answerTo(request);
		String code = request.getString("fund_code");
		Map<String, String> fund = code == null ? null : funds.get(code);
		switch (request.getFunctionId()) {
		case 7413: // fund information: one fund by code, or all
			for (Map<String, String> row : funds.values()) {
				if (code == null || code.isEmpty() || row.get("fund_code").equals(code)) {
					addRow(answer, row);
				}
			}
			return answer;
		case 653: // the funds that can be signed
			for (Map<String, String> row : funds.values()) {
				Map<String, String> item = new LinkedHashMap<>();
				for (String name : new String[] {"fund_code", "fund_name", "fund_company", "company_name", "ofund_type"}) {
					item.put(name, row.get(name));
				}
				addRow(answer, item);
			}
			return answer;
		case 7401: // subscribe, purchase, money-fund order: pay from the yuan account
		case 7402:
		case 7475:
			String balanceText = request.getString(request.getFunctionId() == 7475 ? "amount" : "balance");
			BigDecimal balance = number(balanceText);
			if (fund == null) {
				return Server.error(request, -71, "基金代码不存在");
			}
			if (balance == null || balance.signum() <= 0) {
				return Server.error(request, -72, "金额错误");
			}
			BigDecimal money = account.money.getOrDefault("0", BigDecimal.ZERO);
			if (money.compareTo(balance) < 0) {
				return Server.error(request, -73, "可用资金不足");
			}
			account.money.put("0", money.subtract(balance));
			Map<String, String> order = record(holder, today(), code, request.getFunctionId() == 7401 ? 1 : 2, balanceText, "");
			answer.setParam("entrust_no", order.get("entrust_no"));
			return answer;
		case 7403: // redeem, convert: freeze the shares
		case 7405:
			boolean convert = request.getFunctionId() == 7405;
			String outCode = convert ? request.getString("out_fund_code") : code;
			BigDecimal amount = number(request.getString("amount"));
			if (!funds.containsKey(outCode) || convert && !funds.containsKey(request.getString("in_fund_code"))) {
				return Server.error(request, -71, "基金代码不存在");
			}
			if (amount == null || amount.signum() <= 0) {
				return Server.error(request, -72, "数量错误");
			}
			BigDecimal shares = holder.shares.getOrDefault(outCode, BigDecimal.ZERO);
			if (shares.compareTo(amount) < 0) {
				return Server.error(request, -74, "可用份额不足");
			}
			holder.shares.put(outCode, shares.subtract(amount));
			Map<String, String> redeem = record(holder, today(), outCode, convert ? 4 : 3, "", request.getString("amount"));
			if (convert) {
				redeem.put("in_fund_code", request.getString("in_fund_code"));
			}
			answer.setParam("entrust_no", redeem.get("entrust_no"));
			return answer;
		case 7404: // cancel an open order: give back the money or the shares
			for (Map<String, String> open : holder.orders) {
				if (open.get("entrust_no").equals(request.getString("entrust_no")) && "2".equals(open.get("entrust_status"))) {
					open.put("entrust_status", "6");
					if (open.get("amount").isEmpty()) {
						account.money.merge("0", new BigDecimal(open.get("balance")), BigDecimal::add);
					} else {
						holder.shares.merge(open.get("fund_code"), new BigDecimal(open.get("amount")), BigDecimal::add);
					}
					answer.setParam("entrust_no", open.get("entrust_no"));
					return answer;
				}
			}
			return Server.error(request, -75, "委托不存在或不可撤单");
		case 7410: // today's orders; query_type "1": only those that can be cancelled
		case 7450: // past orders, by begin_date and end_date
		case 7452: // past confirmed orders
			for (Map<String, String> row : holder.orders) {
				String date = row.get("entrust_date");
				boolean wanted = request.getFunctionId() == 7410 ? date.equals(today())
						&& (!"1".equals(request.getString("query_type")) || "2".equals(row.get("entrust_status")))
						: within(date, request.getString("begin_date"), request.getString("end_date"))
								&& (request.getFunctionId() == 7450 || "8".equals(row.get("entrust_status")));
				if (wanted) {
					addRow(answer, row);
				}
			}
			return answer;
		case 7411: // fund shares, of one fund where fund_code is given
			for (Map.Entry<String, BigDecimal> held : holder.shares.entrySet()) {
				Map<String, String> info = funds.get(held.getKey());
				if (code != null && !code.isEmpty() && !code.equals(held.getKey())) {
					continue;
				}
				Map<String, String> row = new LinkedHashMap<>();
				row.put("fund_code", held.getKey());
				row.put("fund_name", info.get("fund_name"));
				row.put("fund_company", info.get("fund_company"));
				row.put("enable_shares", held.getValue().toPlainString());
				row.put("nav", info.get("nav"));
				row.put("dividendmethod", holder.dividends.getOrDefault(held.getKey(), "0"));
				addRow(answer, row);
			}
			return answer;
		case 7414: // fund accounts; query_type "1": every company, with the account where there is one
			for (String company : companies().keySet()) {
				String fundAccount = holder.fundAccounts.get(company);
				if (fundAccount == null && !"1".equals(request.getString("query_type"))) {
					continue;
				}
				answer.addRow();
				answer.setParam("fund_company", company);
				answer.setParam("company_name", companies().get(company));
				if (fundAccount != null) {
					answer.setParam("stock_account", fundAccount);
					answer.setParam("trans_account", account.number);
				}
			}
			return answer;
		case 7417: // fund companies
			for (Map.Entry<String, String> company : companies().entrySet()) {
				answer.addRow();
				answer.setParam("fund_company", company.getKey());
				answer.setParam("company_name", company.getValue());
			}
			return answer;
		case 7418: // open an account at a fund company
		case 28592: // open a TA account (ta_code)
			String company = request.getFunctionId() == 7418 ? request.getString("fund_company") : request.getString("ta_code");
			if (holder.fundAccounts.containsKey(company)) {
				return Server.error(request, -76, "该基金公司账户已存在");
			}
			holder.fundAccounts.put(company, "F" + company + (++lastFundAccount));
			answer.setParam("stock_account", holder.fundAccounts.get(company));
			return answer;
		case 7406: // dividend method
			if (fund == null) {
				return Server.error(request, -71, "基金代码不存在");
			}
			holder.dividends.put(code, request.getString("dividendmethod"));
			return answer;
		case 7419: // the risk questionnaire
			String[] names = {"question_no", "question_title", "option_no", "option_content", "option_score", "question_kind", "select_type"};
			for (String[] option : questions) {
				answer.addRow();
				for (int i = 0; i < names.length; i++) {
					answer.setParam(names[i], option[i]);
				}
			}
			return answer;
		case 7420: // the questionnaire's score sets the risk level
			int score = Integer.parseInt(request.getString("paper_score"));
			holder.details.put("risk_level", String.valueOf(Math.min(5, Math.max(1, (score + 1) / 2))));
			answer.setParam("risk_level", holder.details.get("risk_level"));
			return answer;
		case 7437: // sign a fund's e-contract, or cancel it (sign_flag "1")
			if (fund == null) {
				return Server.error(request, -71, "基金代码不存在");
			}
			Map<String, String> event = new LinkedHashMap<>();
			event.put("fund_code", code);
			event.put("fund_name", fund.get("fund_name"));
			event.put("init_date", today());
			if ("1".equals(request.getString("sign_flag"))) {
				holder.contracts.remove(code);
				event.put("business_name", "解约");
			} else {
				Map<String, String> contract = new LinkedHashMap<>();
				contract.put("fund_code", code);
				contract.put("fund_name", fund.get("fund_name"));
				contract.put("fund_company", fund.get("fund_company"));
				contract.put("ofund_type", fund.get("ofund_type"));
				contract.put("ofcash_status", "0");
				contract.put("sign_date", today());
				holder.contracts.put(code, contract);
				event.put("business_name", "签约");
			}
			holder.contractHistory.add(event);
			return answer;
		case 7439: // signed e-contracts
			for (Map<String, String> contract : holder.contracts.values()) {
				addRow(answer, contract);
			}
			return answer;
		case 7453: // e-contract history, by start_date and end_date
			for (Map<String, String> row : holder.contractHistory) {
				if (within(row.get("init_date"), request.getString("start_date"), request.getString("end_date"))) {
					addRow(answer, row);
				}
			}
			return answer;
		case 415: // client details
		case 28591:
			answer.setParam("client_name", account.name);
			answer.setParam("client_id", account.number);
			answer.setParam("fund_account", account.number);
			answer.setParam("branch_no", account.branch);
			answer.setParam("id_kind", "0");
			for (Map.Entry<String, String> detail : holder.details.entrySet()) {
				answer.setParam(detail.getKey(), detail.getValue());
			}
			return answer;
		case 28593: // sign the e-contract agreement
			holder.rights += request.getString("right_tag");
			account.rights += request.getString("right_tag");
			return answer;
		case 28594: // e-contract rights
			answer.setParam("etcconvention_rights", holder.rights);
			return answer;
		case 28596: // reserved cash
			answer.setParam("reserve_fund", holder.reserveFund);
			answer.setParam("modify_time", holder.reserveTime);
			return answer;
		case 28597:
			if (number(request.getString("reserve_fund")) == null) {
				return Server.error(request, -72, "金额错误");
			}
			holder.reserveFund = request.getString("reserve_fund");
			holder.reserveTime = today();
			return answer;
		default:
			return Server.error(request, -1, "未知的功能号：" + request.getFunctionId());
		}
	}

	/** The fund companies by code, with their names. */
	private Map<String, String> companies() {
		Map<String, String> companies = new LinkedHashMap<>();
		for (Map<String, String> fund : funds.values()) {
			companies.put(fund.get("fund_company"), fund.get("company_name"));
		}
		return companies;
	}

	/** True when the yyyyMMdd date lies within the range; an empty bound does not limit it; the bounds may
	 * carry separators. */
	private static boolean within(String date, String begin, String end) {
		begin = begin == null ? "" : begin.replaceAll("\\D", "");
		end = end == null ? "" : end.replaceAll("\\D", "");
		return (begin.isEmpty() || date.compareTo(begin) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
	}
}
