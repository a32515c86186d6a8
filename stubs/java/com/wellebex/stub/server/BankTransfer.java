package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;

/**
 * Stands in for the server's bank-securities functions, answered from the account's book: 452, 9601
 * and 1010 the linked bank accounts, 500 and 1011 a transfer (transfer_direction "1" bank to
 * securities, "2" back; the passwords the bank's password type asks for are checked), 502 and 1013
 * the bank balance (a request naming no bank_no uses the main, first linked bank), 501 the day's transfer flow and 418 and 1012 the flow between start_date and
 * end_date ("yyyyMMdd"; empty: the day's).
 */
final class BankTransfer implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		RequestPacket answer = Server.answerTo(request);
		int function = request.getFunctionId();
		if (function == 452 || function == 9601 || function == 1010) {
			for (Book.Bank bank : book.banks) {
				answer.addRow();
				answer.setParam("bank_no", bank.no);
				answer.setParam("bank_name", bank.name);
				answer.setParam("bank_account", bank.account);
				answer.setParam("money_type", bank.moneyType);
				answer.setParam("fund_account", book.account.number);
				answer.setParam("bank_password_require", bank.passwordType);
				answer.setParam("main_flag", book.banks.get(0) == bank ? "1" : "0");
			}
			return answer;
		}
		if (function == 501 || function == 418 || function == 1012) {
			String start = request.getString("start_date");
			String end = request.getString("end_date");
			if (function == 501 || start == null || start.isEmpty()) {
				start = end = Book.now("yyyyMMdd");
			}
			for (Book.Flow flow : book.flows) {
				if (flow.date.compareTo(start) >= 0 && flow.date.compareTo(end) <= 0) {
					answer.addRow();
					answer.setParam("serial_no", flow.no);
					answer.setParam("entrust_no", flow.no);
					answer.setParam("bank_no", flow.bankNo);
					answer.setParam("bank_name", flow.bankName);
					answer.setParam("transfer_direction", flow.direction);
					answer.setParam("money_type", flow.moneyType);
					answer.setParam("occur_balance", flow.amount.toPlainString());
					answer.setParam("entrust_status", flow.status);
					answer.setParam("init_date", flow.date);
					answer.setParam("entrust_time", flow.time);
					answer.setParam("remark", flow.remark);
				}
			}
			return answer;
		}
		Book.Bank bank = null;
		for (Book.Bank linked : book.banks) {
			if (linked.no.equals(request.getString("bank_no"))) {
				bank = linked;
			}
		}
		String bankNo = request.getString("bank_no");
		if (bank == null && (bankNo == null || bankNo.isEmpty()) && !book.banks.isEmpty()) {
			bank = book.banks.get(0); // a transfer naming no bank goes through the main one
		}
		if (bank == null) {
			return Server.error(request, -70, "银行不存在");
		}
		String type = bank.passwordType;
		if (("2".equals(type) || "3".equals(type)) && !bank.password.equals(request.getString("bank_password"))) {
			return Server.error(request, -71, "银行密码错误");
		}
		if (("1".equals(type) || "3".equals(type)) && !book.fundPassword.equals(request.getString("fund_password"))) {
			return Server.error(request, -72, "资金密码错误");
		}
		if (function == 502 || function == 1013) {
			answer.setParam("occur_balance", bank.balance.toPlainString());
			return answer;
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(request.getString("occur_balance"));
		} catch (RuntimeException e) {
			return Server.error(request, -73, "转账金额不正确");
		}
		if (amount.signum() <= 0) {
			return Server.error(request, -73, "转账金额不正确");
		}
		boolean in = "1".equals(request.getString("transfer_direction"));
		BigDecimal available = in ? bank.balance : book.enableBalance(bank.moneyType);
		if (amount.compareTo(available) > 0) {
			return Server.error(request, -74, in ? "银行余额不足" : "可取资金不足");
		}
		bank.balance = in ? bank.balance.subtract(amount) : bank.balance.add(amount);
		book.account.money.put(bank.moneyType, in ? book.money(bank.moneyType).add(amount) : book.money(bank.moneyType).subtract(amount));
		Book.Flow flow = new Book.Flow();
		flow.no = Book.nextNo();
		flow.bankNo = bank.no;
		flow.bankName = bank.name;
		flow.direction = in ? "1" : "2";
		flow.moneyType = bank.moneyType;
		flow.amount = amount;
		flow.date = Book.now("yyyyMMdd");
		flow.time = Book.now("HHmmss");
		flow.status = "2";
		flow.remark = in ? "银行转证券" : "证券转银行";
		if ("2".equals(book.account.type)) { // a futures account's transfer
			flow.remark = in ? "银行转期货" : "期货转银行";
		}
		book.flows.add(flow);
		answer.setParam("entrust_no", flow.no);
		answer.setParam("serial_no", flow.no);
		return answer;
	}
}
