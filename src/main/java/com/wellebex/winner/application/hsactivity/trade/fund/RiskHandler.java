package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the conversion screen's fund risk check (FundChoiceChecker.checkFundRisk): keeps the fund's
 * risk level, converts at once when the fund is within the client's level, and otherwise asks to
 * confirm (dialog state 5, whose OK is ConfirmDialogListener).
 */
final class RiskHandler extends Handler {
	private final FundPanHouZhuanHuanActivity activity;

	RiskHandler(FundPanHouZhuanHuanActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.fundRisk = (String) msg.obj;
		if (msg.what == 0) {
			activity.submitTransfer("");
			return;
		}
		activity.defaultMessage = "转入基金的风险等级（" + activity.fundRisk + "）高于您的风险承受能力（"
				+ FundChoiceChecker.getClientRiskLevel() + "），是否继续转换？";
		activity.dialogState = 5;
		activity.showDialog(3);
	}
}
