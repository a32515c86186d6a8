package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.core.model.packet.trade.gold.BankListPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** Fills the bank account of the chosen bank into the deposit form (the withdrawal form: TransBankSelectListener). */
class IntoBankSelectListener implements AdapterView.OnItemSelectedListener {
	final EntrustBusiness business;

	IntoBankSelectListener(EntrustBusiness business) {
		this.business = business;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		BankListPacket banks = banks();
		banks.selectBank(position);
		business.getEntrustPage().setEntrustValue(DateConstants.account, banks.getBankAccount());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/** The banks of the deposit page. */
	BankListPacket banks() {
		return ((GoldIntoApplyActivity) business).bankQuery;
	}
}
