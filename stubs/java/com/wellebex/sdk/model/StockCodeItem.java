package com.wellebex.sdk.model;

/** Stands in for the maker's SDK code-search item: a security's code and code type, keyed "code-codeType". */
public class StockCodeItem extends CodeInfo {
	public StockCodeItem(String code, short codeType) {
		super(code, codeType);
	}

	public String getCodeKey() {
		return getCode() + "-" + getCodeType();
	}
}
