/*
 * An ETF purchase form that adds one decimal money field to the shared account, code, amount and
 * available-funds rows of TradeETFEntrustView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.text.InputType;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/**
 * The money-market ETF purchase form: the amount and the money (申购金额).
 */
public class ETFMoneyshengouView extends TradeETFEntrustView {
	public ETFMoneyshengouView(Context context) {
		super(context);
	}

	public ETFMoneyshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void addFields() {
		// Stored under balance, so getBalance returns this text trimmed; it sits between amount
		// and available funds because initViews calls addFields there.
		addField(DateConstants.balance, "申购金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}
}
