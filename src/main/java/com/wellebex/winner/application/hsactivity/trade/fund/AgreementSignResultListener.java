package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.Map;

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
		activity.unsigned = false;
		// The session's rights now hold the tag, so the screen shows signed when opened again.
		Map<String, String> extension = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension();
		String rights = extension.get("client_rights");
		extension.put("client_rights", (rights == null ? "" : rights) + WinnerApplication.getInstance().getConfig().getString("etc_agreement_right_tag"));
		activity.statusText.setText("已签署");
		activity.submitButton.setEnabled(false);
		StringUtils.showToast("约定书签署成功！");
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
