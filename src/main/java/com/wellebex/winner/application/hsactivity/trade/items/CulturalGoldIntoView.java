/*
 * A deposit form built on CulturalGoldFormView, whose rows appear in the order added here; the two
 * trailing rows only display values.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The deposit form: bank, bank account, currency, amount, the amount credited and the rate tip. */
public class CulturalGoldIntoView extends CulturalGoldFormView {
	public CulturalGoldIntoView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		addSpinner(DateConstants.bank, "银行");
		addField(DateConstants.account, "银行账号", InputType.TYPE_CLASS_NUMBER);
		addSpinner(DateConstants.moneytype, "币种");
		addField(DateConstants.amount, "金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// TYPE_NULL makes the base class create a plain TextView, so this row cannot be typed in,
		// and checkInput and resetFields skip it because it is not an EditText.
		addField(DateConstants.intoAmount, "入账金额", InputType.TYPE_NULL);
		// An empty label leaves this row's label blank, so it only shows text set on its input.
		addField(DateConstants.tip, "", InputType.TYPE_NULL);
	}
}
