package com.wellebex.winner.model;

import com.wellebex.sdk.model.CodeInfo;

import java.io.Serializable;

/**
 * A stock or contract that a screen shows: its code and code type, name and previous close.
 */
public class StockInfo implements Serializable {
	private CodeInfo codeInfo;
	private String stockName;
	private float prevClosePrice;

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public String getCode() {
		return codeInfo.getCode();
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public float getPrevClosePrice() {
		return prevClosePrice;
	}

	public void setPrevClosePrice(float prevClosePrice) {
		this.prevClosePrice = prevClosePrice;
	}
}
