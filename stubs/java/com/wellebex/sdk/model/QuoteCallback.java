package com.wellebex.sdk.model;

import java.io.Serializable;

/**
 * Stands in for the maker's SDK stock key: a code with its code type (0xM E S S: market in the high
 * 4 bits, exchange, kind in the low byte, e.g. 0x1101 Shanghai A shares) and, once a quote answer
 * named it, its name.
 */
public class QuoteCallback implements Serializable {
	protected String code;
	protected int codeType;
	private String name;

	public QuoteCallback(String code, int codeType) {
		this.code = code;
		this.codeType = codeType;
	}

	/** An empty key, filled by setCode and setCodeType. */
	public QuoteCallback() {
	}

	/** From a stock key "code-codeType", as the my-stocks list stores it (a key with no type: 0). */
	public QuoteCallback(String key) {
		this(key.split("-")[0], key.contains("-") ? Integer.parseInt(key.split("-")[1].trim()) : 0);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodeType(short codeType) {
		this.codeType = codeType & 0xFFFF;
	}

	public short getCodeType() {
		return (short) codeType;
	}

	/** The market: 0x1000 stocks, 0x2000 Hong Kong, 0x4000 futures, ... */
	public int getMarket() {
		return codeType & 0xF000;
	}

	public int getSubType() {
		return codeType & 0xFF;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
