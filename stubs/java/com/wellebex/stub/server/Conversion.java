package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the server's bond-to-stock conversion: an order (302) of a convertible bond with
 * entrust_prop "7". The bonds (100 yuan of face value each) leave the holding; the stock of
 * conversions.txt comes in at face value over the conversion price, and the part short of a whole
 * share is paid out in money. Recorded as a filled order.
 */
final class Conversion {
	private static final Map<String, String[]> BONDS = new HashMap<>();

	static {
		for (String[] fields : Server.read("conversions.txt")) {
			BONDS.put(fields[0], fields);
		}
	}

	private Conversion() {
	}

	static RequestPacket convert(RequestPacket request, Book book, Security bond, long amount) {
		String[] conversion = BONDS.get(bond.code);
		if (conversion == null) {
			return Server.error(request, -68, "该证券不能转股");
		}
		if (amount > book.enableAmount(bond.code)) {
			return Server.error(request, -69, "可转数量不足");
		}
		BigDecimal face = BigDecimal.valueOf(amount * 100);
		BigDecimal price = new BigDecimal(conversion[2]);
		long shares = face.divide(price, 0, RoundingMode.DOWN).longValue();
		book.account.holdings.put(bond.code, book.holding(bond.code) - amount);
		book.account.holdings.put(conversion[1], book.holding(conversion[1]) + shares);
		book.account.money.put("0", book.money("0").add(face.subtract(price.multiply(BigDecimal.valueOf(shares)))));
		Book.Order order = book.dealt(bond.code, bond.name, bond.market, "2", "7", price, amount);
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("entrust_no", order.no);
		return answer;
	}
}
