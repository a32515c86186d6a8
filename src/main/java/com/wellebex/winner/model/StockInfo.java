package com.wellebex.winner.model;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;

import java.io.Serializable;

/**
 * A stock that a screen shows, by its stock key; or a contract, by its code info, with its name
 * and previous close.
 */
public class StockInfo implements Serializable {
	private QuoteCallback quoteCallback;

	public QuoteCallback getQuoteCallback() {
		return quoteCallback;
	}

	public void setQuoteCallback(QuoteCallback quoteCallback) {
		this.quoteCallback = quoteCallback;
	}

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
