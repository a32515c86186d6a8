/*
 * A bank transfer form of three rows: a read-only funds figure, an editable decimal amount and a
 * numeric password.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** The bank transfer form: available funds, the amount and the fund password. */
public class CulturalGoldTransBankView extends CulturalGoldFormView {
	public CulturalGoldTransBankView(Context context) {
		super(context);
	}

	@Override
	protected void addFields() {
		// A read-only TextView, so the empty-field check in checkInput does not apply to it.
		addField(DateConstants.available_funds, "可用资金", InputType.TYPE_NULL);
		addField(DateConstants.balance, "转账金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Both editable rows must be non-blank, ignoring spaces, or checkInput shows a toast
		// naming the label.
		addField(DateConstants.fundpassword, "资金密码", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	}
}
