package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** Shows the typed deposit amount as the amount credited. */
class AmountTextWatcher implements TextWatcher {
	private final GoldIntoApplyActivity business;

	AmountTextWatcher(GoldIntoApplyActivity business) {
		this.business = business;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		business.getEntrustPage().setEntrustValue(DateConstants.intoAmount, s.toString());
	}
}
