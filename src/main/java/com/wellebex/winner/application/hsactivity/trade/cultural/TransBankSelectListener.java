package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** Fills the bank account of the chosen bank into the withdrawal form. */
class TransBankSelectListener implements AdapterView.OnItemSelectedListener {
	private final GoldTransApply business;

	TransBankSelectListener(GoldTransApply business) {
		this.business = business;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		business.bankQuery.selectBank(position);
		business.getEntrustPage().setEntrustValue(DateConstants.account, business.bankQuery.getBankAccount());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
