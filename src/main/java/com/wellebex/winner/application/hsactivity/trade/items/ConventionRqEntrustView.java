/*
 * A refinancing form with stock, account and term rows, two spinners, and two hidden read-only
 * figures for the largest bookable amount and the rate.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the agreed-term stock borrowing application (约定融券). */
public class ConventionRqEntrustView extends RefinanceEntrustView {
	public ConventionRqEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "证券代码");
		addInput(DateConstants.name, "证券名称");
		addInput(DateConstants.stockaccount, "股东账号");
		addSpinner(DateConstants.type, "类型", "新约", "续约");
		// No items are passed here, so this spinner's adapter starts empty.
		addSpinner(DateConstants.date, "期限");
		addInput(DateConstants.amount, "申请数量");
		addInput(DateConstants.start_date, "起始日期");
		addInput(DateConstants.end_date, "到期日期");
		// The figure is stored under enable_balance, but its row is tagged enable_row and starts
		// GONE, so the page must find the row by that tag to show it.
		addFigure(DateConstants.enable_row, DateConstants.enable_balance, "最大可订");
		addFigure(DateConstants.rate_row, DateConstants.rate, "利率");
	}
}
