package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Sends a subscription or purchase once the fund has been queried again. With the suitability
 * check ("1-21-5-13") on, a fund whose risk level is above the client's asks first, and the order
 * then goes with the extra parameter "1" (the client accepts the risk); otherwise it goes with "".
 */
final class FundRequestManager implements DialogInterface.OnClickListener {
	/** Sends the order with the extra parameter. */
	interface Callback {
		void submit(String extraParam);
	}

	private final AbstractFundActivity activity;
	private final Callback callback;

	FundRequestManager(AbstractFundActivity activity, Callback callback, FundInfoQuery result) {
		this.activity = activity;
		this.callback = callback;
		updateQueryResult(result);
	}

	void updateQueryResult(FundInfoQuery result) {
		String fundLevel = result.getValue("fund_risklevel");
		String clientLevel = FundChoiceChecker.getClientRiskLevel();
		if (!WinnerApplication.getInstance().getSettings().isFunctionEnabled("1-21-5-13")
				|| !FundChoiceChecker.isAbove(fundLevel, clientLevel)) {
			callback.submit("");
			return;
		}
		new AlertDialog.Builder(activity).setTitle("风险提示")
				.setMessage("该基金风险等级（" + result.getValue("fund_risklevel_name") + "）高于您的风险承受能力（" + clientLevel
						+ "），是否继续？")
				.setPositiveButton("继续", this).setNegativeButton("取消", null).show();
	}

	/** "继续" in the risk warning: the client accepts the risk. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.submit("1");
	}
}
