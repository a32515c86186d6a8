package com.wellebex.winner.model;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.winner.quotecell.CellFormatter;

import java.io.Serializable;

/**
 * A stock shown by the app: its code, code type and name, and once a quote gave it its previous
 * close. It is its own stock key (getCodeInfo: the same key as the SDK's CodeInfo).
 */
public class StockInfo extends QuoteCallback implements Serializable {
	private float prevClosePrice;
	private float newPrice;
	private transient CompareUpdate quoteData;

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

	/** The stock's key; setting its code renames the stock. */
	public CodeInfo getCodeInfo() {
		return new CodeInfo(code, codeType) {
			@Override
			public void setCode(String newCode) {
				super.setCode(newCode);
				StockInfo.this.code = newCode;
			}
		};
	}

	public void setCodeInfo(CodeInfo info) {
		code = info.getCode();
		codeType = info.getCodeType();
		if (info.getName() != null) setName(info.getName());
	}

	public float getPrevClosePrice() {
		return prevClosePrice;
	}

	public void setPrevClosePrice(float prevClosePrice) {
		this.prevClosePrice = prevClosePrice;
	}

	public float getNewPrice() {
		return newPrice;
	}

	public void setNewPrice(float newPrice) {
		this.newPrice = newPrice;
	}

	public String getNewPriceText() {
		return QuoteInitData.getPriceFormat(this).format(newPrice);
	}

	/** The change from the previous close in percent, e.g. "5.00%"; "--" without a price. */
	public String getChangeRateText() {
		return CellFormatter.formatPercent(newPrice, prevClosePrice);
	}

	public String getStockName() {
		return getName();
	}

	/** The last quote update of this stock, or null to drop it. */
	public void setQuoteData(CompareUpdate quoteData) {
		this.quoteData = quoteData;
	}
}
