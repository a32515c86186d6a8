/*
 * A refinancing form for a securities lending order: code, name, rate and amounts as text, term
 * and type spinners, and one hidden figure.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The form of the securities lending order (出借委托). */
public class LoanTradeEntrustView extends RefinanceEntrustView {
	public LoanTradeEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addInput(DateConstants.code, "证券代码");
		addInput(DateConstants.name, "证券名称");
		// Four fixed term choices; the page reads the selection from the spinner found by its date
		// tag.
		addSpinner(DateConstants.date, "期限", "7天", "14天", "28天", "182天");
		addInput(DateConstants.rate, "费率");
		addInput(DateConstants.amount, "出借数量");
		addSpinner(DateConstants.type, "类型", "普通", "约定");
		addInput(DateConstants.entrustno, "约定号");
		// The figure is keyed enableamount, unlike the enable_balance figures of the other forms,
		// and its enable_row row starts hidden.
		addFigure(DateConstants.enable_row, DateConstants.enableamount, "最大可借");
	}
}
