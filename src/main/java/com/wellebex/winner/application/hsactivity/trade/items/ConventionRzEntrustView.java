/*
 * A refinancing form for a financing application: type, term and currency spinners, amount and
 * date inputs, and two hidden read-only figures.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the agreed-term financing application (约定融资). */
public class ConventionRzEntrustView extends RefinanceEntrustView {
	public ConventionRzEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addSpinner(DateConstants.type, "类型", "新约", "续约");
		addSpinner(DateConstants.date, "期限");
		addInput(DateConstants.amount, "申请金额");
		// The currency spinner is built with a single item, so it always offers just that one
		// choice.
		addSpinner(DateConstants.moneytype, "币种", "人民币");
		addInput(DateConstants.start_date, "起始日期");
		addInput(DateConstants.end_date, "到期日期");
		// Like the rate figure below, this row stays hidden until the page finds it by its row tag
		// and makes it visible.
		addFigure(DateConstants.enable_row, DateConstants.enable_balance, "最大可订");
		addFigure(DateConstants.rate_row, DateConstants.rate, "利率");
	}
}
