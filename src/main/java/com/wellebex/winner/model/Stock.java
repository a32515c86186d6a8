package com.wellebex.winner.model;

import com.wellebex.sdk.model.CodeInfo;

/**
 * A stock viewed in the app, kept in the recent-stocks list by its code and code type.
 */
public class Stock extends CodeInfo {
	public Stock(String code, int codeType) {
		super(code, codeType);
	}
}
