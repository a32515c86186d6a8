package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** A new currency clears the amount, whose value was typed in the other one. */
class MoneyTypeSelectListener implements AdapterView.OnItemSelectedListener {
	private final GoldIntoApplyActivity business;

	MoneyTypeSelectListener(GoldIntoApplyActivity business) {
		this.business = business;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		business.getEntrustPage().setEntrustValue(DateConstants.amount, "");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
