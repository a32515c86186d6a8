package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

/**
 * The agree box of the agreement: the submit button is enabled while it is ticked.
 */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final FundEtcContractAgreementSignActivity activity;

	AgreementCheckListener(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.submitButton.setEnabled(isChecked);
	}
}
