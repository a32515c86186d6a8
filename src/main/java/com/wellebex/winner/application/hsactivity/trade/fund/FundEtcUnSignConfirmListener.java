/*
 * Submits termination of the fund agreement for the row selected in the activity's resultPacket,
 * through submitEtfContract with flag "1" (signing uses "0").
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * 用途：提交解约
 */
final class FundEtcUnSignConfirmListener implements
		DialogInterface.OnClickListener {
	final FundEtcContractUnSignActivity activity;

	FundEtcUnSignConfirmListener(FundEtcContractUnSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogRisk, int which) {
		// FundEtcUnSignItemClickListener sets resultPacket's index to the tapped row before the
		// dialog opens, so this reads that row; which is never checked, so any dialog button
		// submits.
		String fundCode = activity.resultPacket.getString("fund_code");
		String fundCompany = activity.resultPacket.getString("fund_company");
		TradeRequestSender
				.submitEtfContract(fundCode, fundCompany, "1", activity.responseHandler);
	}

}
