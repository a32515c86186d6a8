/*
 * A refinancing entry form with two text rows, contract number then amount, added in that order
 * when RefinanceEntrustView's initViews calls addFields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the agreed contract refer request. */
public class ConventionReferEntrustView extends RefinanceEntrustView {
	public ConventionReferEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "合约编号");
		addInput(DateConstants.amount, "金额");
	}
}
