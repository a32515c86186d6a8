package com.wellebex.sdk.protocol.packet.model.quote;

/**
 * Stand-in for the maker's quote SDK: the market table that the quote server sends at start. The
 * last one built is the current one.
 */
public class QuoteInitData {
	private static QuoteInitData instance;
	private final byte[] data;

	public QuoteInitData(byte[] data) {
		this.data = data;
		instance = this;
	}

	public static QuoteInitData getInstance() {
		return instance;
	}
}
