package com.wellebex.sdk.model;

/**
 * Stand-in for the maker's SDK stock key: a security's code and its code type (market and kind).
 */
public class CodeInfo {
	private String code;
	private int codeType;
	private String name;

	public CodeInfo(String code, int codeType) {
		this.code = code;
		this.codeType = codeType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getCodeType() {
		return codeType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
