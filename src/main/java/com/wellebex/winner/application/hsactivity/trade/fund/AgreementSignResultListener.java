package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The agreement signing's answer: the agreement shows as signed and cannot be sent again.
 */
final class AgreementSignResultListener extends TradeResponseHandler {
	private final FundEtcContractAgreementSignActivity activity;

	AgreementSignResultListener(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		FundEtcContractAgreementSignActivity.unsigned = false;
		activity.statusText.setText("已签署");
		activity.submitButton.setEnabled(false);
		StringUtils.showToast("约定书签署成功！");
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
