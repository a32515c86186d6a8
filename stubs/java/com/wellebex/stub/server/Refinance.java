/*
 * Refinancing and lending requests are answered from in-memory state. Account limits are read once
 * from refinance.txt when the object is built. Orders, contracts and lending orders, deals and
 * contracts are held in lists for as long as the object lives. Each request first finds its
 * account through EtfTrade.account and then the account's limit row; an account without a row gets
 * error -60. The financing or borrowing room is recomputed on every call by enable, which
 * subtracts the account's contract balances of the matching compact_type from limit column 1 or 2.
 * Creating, resizing, returning or cancelling a contract therefore changes that room at once.
 * Serial numbers come from a single counter whose first value is 90001. It is shared by every kind
 * of record, and answers that record nothing new also use it. Lending moves shares out of the
 * account's holdings map, and cancelling or returning moves them back.
 */
package com.wellebex.stub.server;

import static com.wellebex.stub.server.Server.addRow;
import static com.wellebex.stub.server.Server.number;
import static com.wellebex.stub.server.Server.rows;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's refinancing (转融通) business, the accounts' limits seeded from
 * refinance.txt (account, financing limit, borrowing limit in shares, eligible codes by commas,
 * financing and borrowing year rates).
 * Agreed-term orders: 9013 financing (balance within the financing limit less the open financing
 * contracts), 9014 stock borrowing (an eligible code, amount within the borrowing limit), each
 * recorded as an order and a contract; 9011 the financing balance still open (9010 the borrowing
 * amount), 9003 the year rate
 * of a compact_type (0 financing, 1 borrowing); 9015 changes a contract's balance (within the
 * limit) and term, 9012 records a refer request of part of its balance, 9016 returns part of it;
 * 9050 the amount of a code that may be lent (held);
 * 9017 cancels an order (preapply_id) and drops its
 * contract. Lending: 9051 lends held shares, recorded as an order, a deal and a contract; 9052
 * cancels a lending order (entrust_no), its deal and contract, and gives the shares back; 9053
 * returns a lending contract early (its code and amount must match), giving the shares back,
 * 9054 records a renew request of up to its amount. Queries return the recorded rows: 9018 orders (query_flag
 * "1" the cancellable ones), 9019 contracts, 9090 / 9091 orders / contracts dated between
 * start_date and end_date, 9055 lending orders (request_flag "1" the cancellable ones), 9056
 * lending contracts (or the one of compact_id), 9057 lending deals, 9058 the lending user; 740 the special account's funds,
 * 741 its eligible securities.
 */
final class Refinance implements Server.Function {
	private final Map<String, String[]> limits = new LinkedHashMap<>();
	private final List<Map<String, String>> orders = new ArrayList<>();
	private final List<Map<String, String>> contracts = new ArrayList<>();
	private final List<Map<String, String>> loanOrders = new ArrayList<>();
	private final List<Map<String, String>> loanDeals = new ArrayList<>();
	private final List<Map<String, String>> loanContracts = new ArrayList<>();
	private int lastNo = 90000;

	Refinance() {
		for (String[] fields : Server.read("refinance.txt")) {
			limits.put(fields[0], fields);
		}
	}

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Account account = EtfTrade.account(request, server);
		String[] limit = account == null ? null : limits.get(account.number);
		if (limit == null) {
			return Server.error(request, -60, "非转融通账户");
		}
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		RequestPacket answer = Server.answerTo(request);
		switch (request.getFunctionId()) {
		case 9013:
		case 9014: {
			boolean finance = request.getFunctionId() == 9013;
			String code = finance ? "" : request.getString("stock_code");
			BigDecimal amount = number(request.getString(finance ? "balance" : "amount"));
			if (amount == null || amount.signum() <= 0) {
				return Server.error(request, -51, finance ? "申请金额不正确" : "申请数量不正确");
			}
			if (!finance && !(("," + limit[3] + ",").contains("," + code + ","))) {
				return Server.error(request, -52, "证券" + code + "不可融券");
			}
			if (amount.compareTo(enable(limit, finance)) > 0) {
				return Server.error(request, -53, finance ? "超出可融资额度" : "超出可融券额度");
			}
			String no = String.valueOf(++lastNo);
			Map<String, String> order = row(account, no, today, "compact_type", finance ? "0" : "1",
					"stock_code", code, "compact_balance", amount.toPlainString(), "term_days", request.getString("days"),
					"begin_date", request.getString("start_date"), "end_date", request.getString("end_date"));
			order.put("refpreapply_id", no);
			order.put("entrust_status", "2");
			orders.add(order);
			Map<String, String> contract = row(account, no, today, "compact_id", no, "precompact_id", no,
					"cashcompact_id", no, "compact_type", order.get("compact_type"), "stock_code", code,
					"compact_balance", amount.toPlainString(), "term_days", order.get("term_days"));
			contracts.add(contract);
			answer.setParam("serial_no", no);
			return answer;
		}
		case 9010:
		case 9011:
			answer.setParam("enable_balance", enable(limit, request.getFunctionId() == 9011).toPlainString());
			return answer;
		case 9050:
			Long lendable = account.holdings.get(request.getString("stock_code"));
			answer.setParam("enable_amount", String.valueOf(lendable != null ? lendable : 0));
			return answer;
		case 9003:
			answer.setParam("year_rate", "0".equals(request.getString("compact_type")) ? limit[4] : limit[5]);
			return answer;
		case 9015:
		case 9012:
		case 9016: {
			String key = request.getFunctionId() == 9015 ? "precompact_id" : request.getFunctionId() == 9012 ? "cashcompact_id" : "compact_id";
			Map<String, String> contract = find(contracts, account, key, request.getString(key));
			BigDecimal amount = number(request.getString("compact_balance"));
			if (contract == null) {
				return Server.error(request, -56, "合约不存在");
			}
			BigDecimal balance = new BigDecimal(contract.get("compact_balance"));
			if (amount == null || amount.signum() <= 0 || request.getFunctionId() != 9015 && amount.compareTo(balance) > 0
					|| request.getFunctionId() == 9015 && amount.subtract(balance).compareTo(enable(limit, "0".equals(contract.get("compact_type")))) > 0) {
				return Server.error(request, -57, "数量不正确或超出额度");
			}
			String no = String.valueOf(++lastNo);
			if (request.getFunctionId() == 9015) {
				contract.put("compact_balance", amount.toPlainString());
				contract.put("term_days", request.getString("days"));
			} else if (request.getFunctionId() == 9016) {
				contract.put("compact_balance", balance.subtract(amount).toPlainString());
			} else {
				contract.put("refer_balance", amount.toPlainString());
			}
			answer.setParam("serial_no", no);
			return answer;
		}
		case 9017: {
			Map<String, String> order = find(orders, account, "refpreapply_id", request.getString("preapply_id"));
			if (order == null || !"2".equals(order.get("entrust_status"))) {
				return Server.error(request, -54, "委托不存在或不可撤");
			}
			order.put("entrust_status", "6");
			contracts.remove(find(contracts, account, "precompact_id", order.get("refpreapply_id")));
			answer.setParam("serial_no", order.get("refpreapply_id"));
			return answer;
		}
		case 9051: {
			String code = request.getString("stock_code");
			BigDecimal amount = number(request.getString("entrust_amount"));
			Long held = account.holdings.get(code);
			if (amount == null || amount.signum() <= 0) {
				return Server.error(request, -51, "出借数量不正确");
			}
			if (held == null || amount.longValue() > held) {
				return Server.error(request, -55, "可出借数量不足");
			}
			account.holdings.put(code, held - amount.longValue());
			String no = String.valueOf(++lastNo);
			Map<String, String> order = row(account, no, today, "entrust_no", no, "allot_no", no, "stock_code", code,
					"entrust_amount", amount.toPlainString(), "compact_rate", request.getString("compact_rate"),
					"term_days", request.getString("term"));
			order.put("entrust_status", "2");
			loanOrders.add(order);
			loanDeals.add(row(account, no, today, "entrust_no", no, "stock_code", code, "business_amount", amount.toPlainString()));
			loanContracts.add(row(account, no, today, "compact_id", no, "stock_code", code, "exchange_type", request.getString("exchange_type"),
					"compact_amount", amount.toPlainString(), "compact_rate", order.get("compact_rate")));
			answer.setParam("entrust_no", no);
			return answer;
		}
		case 9052: {
			Map<String, String> order = find(loanOrders, account, "entrust_no", request.getString("entrust_no"));
			if (order == null || !"2".equals(order.get("entrust_status"))) {
				return Server.error(request, -54, "委托不存在或不可撤");
			}
			order.put("entrust_status", "6");
			loanDeals.remove(find(loanDeals, account, "entrust_no", order.get("entrust_no")));
			loanContracts.remove(find(loanContracts, account, "compact_id", order.get("entrust_no")));
			String code = order.get("stock_code");
			account.holdings.put(code, account.holdings.get(code) + Long.parseLong(order.get("entrust_amount")));
			answer.setParam("entrust_no", order.get("entrust_no"));
			return answer;
		}
		case 9018:
		case 9055: {
			boolean open = "1".equals(request.getString(request.getFunctionId() == 9018 ? "query_flag" : "request_flag"));
			for (Map<String, String> order : own(request.getFunctionId() == 9018 ? orders : loanOrders, account)) {
				if (!open || "2".equals(order.get("entrust_status"))) {
					addRow(answer, order);
				}
			}
			return answer;
		}
		case 9090:
		case 9091:
			for (Map<String, String> row : own(request.getFunctionId() == 9090 ? orders : contracts, account)) {
				String date = row.get("init_date");
				if (date.compareTo(request.getString("start_date")) >= 0 && date.compareTo(request.getString("end_date")) <= 0) {
					addRow(answer, row);
				}
			}
			return answer;
		case 9019:
			return rows(answer, own(contracts, account));
		case 9056: {
			String id = request.getString("compact_id");
			List<Map<String, String>> rows = own(loanContracts, account);
			if (id != null && !id.isEmpty()) rows.removeIf(row -> !id.equals(row.get("compact_id")));
			return rows(answer, rows);
		}
		case 9053:
		case 9054: {
			Map<String, String> contract = find(loanContracts, account, "compact_id", request.getString("compact_id"));
			if (contract == null || !contract.get("stock_code").equals(request.getString("stock_code"))) {
				return Server.error(request, -56, "合约不存在");
			}
			BigDecimal amount = number(request.getString("compact_amount"));
			if (amount == null || amount.signum() <= 0 || amount.compareTo(new BigDecimal(contract.get("compact_amount"))) > 0) {
				return Server.error(request, -57, "数量不正确");
			}
			if (request.getFunctionId() == 9053) {
				loanContracts.remove(contract);
				account.holdings.merge(contract.get("stock_code"), amount.longValue(), Long::sum);
			} else {
				contract.put("refer_amount", amount.toPlainString());
			}
			answer.setParam("entrust_no", String.valueOf(++lastNo));
			return answer;
		}
		case 9057:
			return rows(answer, own(loanDeals, account));
		case 9058:
			answer.setParam("fund_account", account.number);
			answer.setParam("client_name", account.name);
			answer.setParam("enable_balance", enable(limit, true).toPlainString());
			return answer;
		case 740:
			answer.setParam("fund_account", account.number);
			answer.setParam("money_type", "0");
			answer.setParam("fin_max_quota", limit[1]);
			answer.setParam("enable_balance", enable(limit, true).toPlainString());
			return answer;
		default:
			for (String code : limit[3].split(",")) {
				Security security = server.securities.get(code);
				answer.addRow();
				answer.setParam("stock_code", code);
				answer.setParam("stock_name", security != null ? security.name : "");
			}
			return answer;
		}
	}

	/** The financing balance, or the borrowing amount, still open under the limit. */
	private BigDecimal enable(String[] limit, boolean finance) {
		BigDecimal used = BigDecimal.ZERO;
		for (Map<String, String> contract : contracts) {
			if (limit[0].equals(contract.get("fund_account")) && (finance == "0".equals(contract.get("compact_type")))) {
				used = used.add(new BigDecimal(contract.get("compact_balance")));
			}
		}
		return new BigDecimal(limit[finance ? 1 : 2]).subtract(used);
	}

	private static Map<String, String> row(Account account, String no, String date, String... fields) {
		Map<String, String> row = new LinkedHashMap<>();
		row.put("fund_account", account.number);
		row.put("init_date", date);
		row.put("serial_no", no);
		for (int i = 0; i < fields.length; i += 2) {
			row.put(fields[i], fields[i + 1] != null ? fields[i + 1] : "");
		}
		return row;
	}

	private static List<Map<String, String>> own(List<Map<String, String>> rows, Account account) {
		List<Map<String, String>> own = new ArrayList<>();
		for (Map<String, String> row : rows) {
			if (account.number.equals(row.get("fund_account"))) {
				own.add(row);
			}
		}
		return own;
	}

	private static Map<String, String> find(List<Map<String, String>> rows, Account account, String key, String value) {
		for (Map<String, String> row : own(rows, account)) {
			if (row.get(key).equals(value)) {
				return row;
			}
		}
		return null;
	}
}
