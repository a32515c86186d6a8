package com.wellebex.winner.model;

import com.wellebex.sdk.model.CodeInfo;

/**
 * A stock viewed in the app, kept in the recent-stocks list by its code and code type.
 */
public class Stock extends CodeInfo {
	public Stock(String code, int codeType) {
		super(code, codeType);
	}

	/** A stock still to be named by a quote answer (the new-third-market order form's). */
	public Stock() {
		super("", 0);
	}

	private short stockType;

	/** The kind of security the quote answer gave. */
	public void setStockType(short stockType) {
		this.stockType = stockType;
	}
}
