package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/**
 * The ETF subscription (认购) form.
 */
public class TradeETFrengouView extends TradeETFEntrustView {
	public TradeETFrengouView(Context context) {
		super(context);
	}

	public TradeETFrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Clears the amount once the subscription is sent. */
	public void afterSubmit() {
		getInputView(DateConstants.amount).setText("");
	}
}
