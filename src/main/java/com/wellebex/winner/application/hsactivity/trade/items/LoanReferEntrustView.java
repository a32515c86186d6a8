/*
 * A refinancing form for renewing a lending contract: contract number, quantity and counterparty
 * number as text, plus an agreement check box.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the lending contract's refer request (续借). */
public class LoanReferEntrustView extends RefinanceEntrustView {
	public LoanReferEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "合约编号");
		addInput(DateConstants.amount, "数量");
		addInput(DateConstants.oppno, "对手编号");
		// The check box goes into no inputs map, so getInputView returns null for flag and only
		// its label is reachable.
		addCheckBox(DateConstants.flag, "同意续借");
	}
}
