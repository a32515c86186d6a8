/*
 * A refinancing form for early return of a lending contract: contract number, return date as text
 * and a two-choice reason spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the lending contract's early return (提前归还). */
public class LoanAheadReturnEntrustView extends RefinanceEntrustView {
	public LoanAheadReturnEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "合约编号");
		addInput(DateConstants.date, "归还日期");
		// The spinner is not in inputs, so getInputView returns null for reason.
		addSpinner(DateConstants.reason, "原因", "自有需要", "其他");
	}
}
