/*
 * A refinancing form with two text rows, contract number and return amount, registered under their
 * fields so getInputView and getLabelView find them.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the agreed contract return (归还). */
public class ConventionReturnEntrustView extends RefinanceEntrustView {
	public ConventionReturnEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "合约编号");
		addInput(DateConstants.amount, "归还金额");
	}
}
