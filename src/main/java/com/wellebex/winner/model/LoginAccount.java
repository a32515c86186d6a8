package com.wellebex.winner.model;

/**
 * A kind of trade login the app offers: its trade type (1 normal, 2 futures, 3 margin, 4 option)
 * and the trade code it sends.
 */
public class LoginAccount {
	private final int tradeType;
	private final String tradeCode;

	public LoginAccount(int tradeType, String tradeCode) {
		this.tradeType = tradeType;
		this.tradeCode = tradeCode;
	}

	public int getTradeType() {
		return tradeType;
	}

	public String getTradeCode() {
		return tradeCode;
	}
}
