/*
 * A withdrawal form of a bank spinner, a numeric account and a decimal amount, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The withdrawal form: bank, bank account and amount. */
public class CulturalGoldTransView extends CulturalGoldFormView {
	public CulturalGoldTransView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		// The spinner has no inputs entry, so getInputView wraps its selected item in a new
		// TextView, or "" if none.
		addSpinner(DateConstants.bank, "银行");
		addField(DateConstants.account, "银行账号", InputType.TYPE_CLASS_NUMBER);
		addField(DateConstants.amount, "金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}
}
