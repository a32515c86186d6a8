package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Stands in for the server's account queries, answered from the account named by the request's
 * "fund_account" (or "stock_account", else the logged-in account): 407 shareholder accounts (one
 * per market: 1, 2 and, for a stock account, the new third market 9, and "O1" for a holder of
 * cultural products; the market's letter or digit before the account number), 405 money by money type (yuan and fen, two decimals),
 * 403 holdings valued at the last price (only the one of "stock_code" when given); the enable balance and amounts leave out what open
 * orders hold back (Book).
 */
final class Queries implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		String number = request.getString("fund_account");
		if (number == null || number.isEmpty()) {
			number = request.getString("stock_account");
		}
		Account account = number == null || number.isEmpty() ? server.loggedIn : server.accounts.get(number);
		if (account == null) {
			return Server.error(request, -61, "资金账号不存在");
		}
		RequestPacket answer = Server.answerTo(request);
		switch (request.getFunctionId()) {
		case 407:
			if ("2".equals(account.type)) { // a futures account: its trade code on each futures exchange
				for (String exchange : Futures.exchanges()) row(answer, "exchange_type", exchange, "stock_account", account.number);
				break;
			}
			row(answer, "exchange_type", "1", "stock_account", "A" + account.number);
			row(answer, "exchange_type", "2", "stock_account", "0" + account.number);
			if ("1".equals(account.type)) row(answer, "exchange_type", "9", "stock_account", "0" + account.number);
			for (String code : account.holdings.keySet()) { // a holder of cultural products: its account there
				if (server.securities.containsKey(code) && "O1".equals(server.securities.get(code).market)) {
					row(answer, "exchange_type", "O1", "stock_account", Book.of(account).holder("O1"));
					break;
				}
			}
			break;
		case 405:
			for (Map.Entry<String, BigDecimal> money : account.money.entrySet()) {
				row(answer, "money_type", money.getKey(), "current_balance", money.getValue().setScale(2, RoundingMode.HALF_UP).toPlainString(),
						"enable_balance", Book.of(account).enableBalance(money.getKey()).setScale(2, RoundingMode.HALF_UP).toPlainString());
			}
			break;
		default:
			String code = request.getString("stock_code");
			for (Map.Entry<String, Long> holding : account.holdings.entrySet()) {
				if (code != null && !code.isEmpty() && !code.equals(holding.getKey())) {
					continue;
				}
				Security security = server.securities.get(holding.getKey());
				BigDecimal price = security != null ? security.last : BigDecimal.ZERO;
				row(answer, "stock_code", holding.getKey(), "stock_name", security != null ? security.name : "",
						"current_amount", String.valueOf(holding.getValue()), "enable_amount", String.valueOf(Book.of(account).enableAmount(holding.getKey())),
						"last_price", price.toPlainString(),
						"market_value", price.multiply(BigDecimal.valueOf(holding.getValue())).setScale(2, RoundingMode.HALF_UP).toPlainString());
			}
		}
		return answer;
	}

	private static void row(RequestPacket answer, String... fields) {
		answer.addRow();
		for (int i = 0; i < fields.length; i += 2) {
			answer.setParam(fields[i], fields[i + 1]);
		}
	}
}
