package com.wellebex.stub.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for an account on the trade server: one line of accounts.txt, whose columns are type,
 * number, password, client name, branch, money ("money_type:amount" by commas), holdings
 * ("code:amount" by commas) and optionally the client type.
 */
public final class Account {
	public final String type;
	public final String number;
	/** The trade (login) password; a password change sets it. */
	public String password;
	public final String name;
	public final String branch;
	/** The client's type: "0" a person (where the line gives none), "1" an institution. */
	public final String clientType;
	/** Money by money type ("0" yuan, "1" US dollars, "2" Hong Kong dollars). */
	public final Map<String, BigDecimal> money = new LinkedHashMap<>();
	/** Amounts held by security code. */
	public final Map<String, Long> holdings = new LinkedHashMap<>();
	/** The rights the account has signed for (the e-contract agreement's tag). */
	public String rights = "";

	Account(String[] fields) {
		type = fields[0];
		number = fields[1];
		password = fields[2];
		name = fields[3];
		branch = fields[4];
		clientType = fields.length > 7 ? fields[7] : "0";
		for (String[] pair : pairs(fields[5])) {
			money.put(pair[0], new BigDecimal(pair[1]));
		}
		for (String[] pair : pairs(fields[6])) {
			holdings.put(pair[0], Long.valueOf(pair[1]));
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
}
