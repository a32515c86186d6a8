package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "确定" in the notice that the agreement is signed already: closes the screen.
 */
final class AgreementSignedDialogListener implements DialogInterface.OnClickListener {
	private final FundEtcContractAgreementSignActivity activity;

	AgreementSignedDialogListener(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
