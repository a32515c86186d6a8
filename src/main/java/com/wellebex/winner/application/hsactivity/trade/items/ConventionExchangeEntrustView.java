/*
 * Defines the fields of the contract change form on top of RefinanceEntrustView: two text inputs
 * and then two spinners, added in this order.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the agreed contract change (展期变更). */
public class ConventionExchangeEntrustView extends RefinanceEntrustView {
	public ConventionExchangeEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "合约编号");
		addInput(DateConstants.amount, "数量");
		addSpinner(DateConstants.date, "期限");
		// The type spinner is the only one given its choices here, 新约 and 续约.
		addSpinner(DateConstants.type, "类型", "新约", "续约");
	}
}
