/*
 * Holds one row of the AH table: the paired A and H StockInfo, the ratio text, and the colours for
 * the ratio and both prices, all derived in update.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;

import java.text.DecimalFormat;

/**
 * 表格的某一行的信息
 * 
 */
public final class AHItem {
	private String rateText;
	private int rateColor;
	private StockInfo aStock;
	private StockInfo hStock;
	private int hColor;
	private int aColor;

	public final StockInfo getAStock() {
		return aStock;
	}

	public final void update(StockInfo aStock, StockInfo hStock) {
		try {
			float aPrice = aStock.getNewPrice();
			float hPrice = hStock.getNewPrice();
			// A zero price on either side gives a dash instead of a division.
			if(aPrice == 0 || hPrice == 0) {
				rateText = "      -";
				rateColor = -859136;
			} else {
				DecimalFormat df = new DecimalFormat("0.000");
				// H price times ahRatio over A price, with three decimals: H 10, rate 0.9 and A 6
				// give 1.500, above 1. While ahRatio is still -1, the result is negative and takes
				// the below-1 colour.
				Double hPrize = hPrice * AHActivity.ahRatio / aPrice;
				rateText = df.format(hPrize);
				if(hPrize > 1) {
					rateColor = -59625;
				} else if(hPrize < 1) {
					rateColor = -15212288;
				} else {
					rateColor = -859136;
				}
			}
			// Only the low 16 bits of the code type are compared. The prefix is written into the
			// caller's StockInfo code info itself.
			int code = aStock.getCodeType() & 0xffff;
			if(code == 0x1101) {
				aStock.getCodeInfo().setCode("沪" + aStock.getCode());
			} else if(code == 0x1201) {
				aStock.getCodeInfo().setCode("深" + aStock.getCode());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		this.aStock = aStock;
		this.hStock = hStock;
		aColor = ChartColors.getCompareColor(aStock.getNewPrice(), aStock.getPrevClosePrice());
		hColor = ChartColors.getCompareColor(hStock.getNewPrice(), hStock.getPrevClosePrice());
	}

	public final StockInfo getHStock() {
		return hStock;
	}

	public final String getAName() {
		return aStock.getName();
	}

	public final int getAColor() {
		return aColor;
	}
	
	public final int getHColor() {
		return hColor;
	}
	
	public final String getRateText() {
		return rateText;
	}
	
	public final int getRateColor() {
		return rateColor;
	}
}
