package com.wellebex.winner.model;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;

import java.io.Serializable;

/**
 * A stock shown by the app: its code, code type and name, and once a quote gave it its previous
 * close. It is its own stock key (getCodeInfo: the same key as the SDK's CodeInfo).
 */
public class StockInfo extends QuoteCallback implements Serializable {
	private float prevClosePrice;

	public StockInfo() {
		super(null, 0);
	}

	public StockInfo(String code, int codeType) {
		super(code, codeType);
	}

	public void setCode(String code) {
		this.code = code;
	}

	public QuoteCallback getQuoteCallback() {
		return this;
	}

	public void setQuoteCallback(QuoteCallback key) {
		code = key.getCode();
		codeType = key.getCodeType();
		setName(key.getName());
	}

	public CodeInfo getCodeInfo() {
		return new CodeInfo(code, codeType);
	}

	public void setCodeInfo(CodeInfo info) {
		code = info.getCode();
		codeType = info.getCodeType();
	}

	public float getPrevClosePrice() {
		return prevClosePrice;
	}

	public void setPrevClosePrice(float prevClosePrice) {
		this.prevClosePrice = prevClosePrice;
	}
}
