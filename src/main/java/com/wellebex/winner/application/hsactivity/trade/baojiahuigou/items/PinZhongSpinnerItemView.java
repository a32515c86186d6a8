/*
 * A plain holder for one variety's row fields, all kept as strings. Every field stays null until
 * its setter runs, and each getter returns the stored value as it is. The Context passed to the
 * constructor is not kept.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;

/**
 * One quote-repo variety of the new-repo screen's variety spinner: the fields of its row in the
 * variety list.
 */
public class PinZhongSpinnerItemView {
	private String stockCode;
	private String stockName;
	private String bondTerm;
	/**
	 * PinZhongSelectedListener shows this value and the preend rate as the deadline and early-end
	 * year rates when the variety is chosen.
	 */
	private String expireYearRate;
	private String preendYearRate;
	/**
	 * PinZhongSelectedListener passes this with endDateFlag to
	 * XinKaiHuiGouActivity.updateContinueState to set the continue choice.
	 */
	private String postponeFlag;
	private String buyFlag;
	private String lowBalance;
	private String highBalance;
	private String buyUnit;
	private String postponeName;
	/**
	 * Shown as the available quota on selection; RefreshRunnable asks for the varieties again
	 * after a trade, which brings new quotas.
	 */
	private String enableQuota;
	/**
	 * Passed to selectShareholder to choose the shareholder account for this variety's market.
	 */
	private String exchangeType;
	/**
	 * If this is exactly "1", ContinueCheckedChangeListener shows the end date row while the
	 * continue box is checked and hides it when unchecked; any other value, or null, leaves the
	 * row alone.
	 */
	private String endDateFlag;

	public PinZhongSpinnerItemView(Context context) {
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getBondTerm() {
		return bondTerm;
	}

	public void setBondTerm(String bondTerm) {
		this.bondTerm = bondTerm;
	}

	public String getExpireYearRate() {
		return expireYearRate;
	}

	public void setExpireYearRate(String expireYearRate) {
		this.expireYearRate = expireYearRate;
	}

	public String getPreendYearRate() {
		return preendYearRate;
	}

	public void setPreendYearRate(String preendYearRate) {
		this.preendYearRate = preendYearRate;
	}

	public String getPostponeFlag() {
		return postponeFlag;
	}

	public void setPostponeFlag(String postponeFlag) {
		this.postponeFlag = postponeFlag;
	}

	public void setBuyFlag(String buyFlag) {
		this.buyFlag = buyFlag;
	}

	public void setLowBalance(String lowBalance) {
		this.lowBalance = lowBalance;
	}

	public void setHighBalance(String highBalance) {
		this.highBalance = highBalance;
	}

	public String getBuyUnit() {
		return buyUnit;
	}

	public void setBuyUnit(String buyUnit) {
		this.buyUnit = buyUnit;
	}

	public void setPostponeName(String postponeName) {
		this.postponeName = postponeName;
	}

	public String getEnableQuota() {
		return enableQuota;
	}

	public void setEnableQuota(String enableQuota) {
		this.enableQuota = enableQuota;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getEndDateFlag() {
		return endDateFlag;
	}

	public void setEndDateFlag(String endDateFlag) {
		this.endDateFlag = endDateFlag;
	}
}
