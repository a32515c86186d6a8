/*
 * Signs the fund agreement for the row currently selected in the activity's resultPacket once the
 * user accepts the dialog, and sends the reply to the activity's responseHandler. When ofund_type
 * is "m", the contract goes through submitEtfContract with flag "0". Any other type gets a 7437
 * request that carries sign_risk_notice "1".
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 用途：确认签署协议
 */
final class FundEtcSignClickListener implements DialogInterface.OnClickListener {
	/**
	 * Activity whose resultPacket row and responseHandler are used when the user accepts.
	 */
	final FundEtcContractSignActivity activity;

	FundEtcSignClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogRisk, int which) {
		// Only the positive button sends anything; any other button lets the dialog close without
		// a request.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// 接受声明
			String fundCode = activity.resultPacket.getString("fund_code");
			String fundCompany = activity.resultPacket.getString("fund_company");
			if (activity.resultPacket.getString("ofund_type").equals("m")) {
				// 类型为m时不走7437接口签署
				TradeRequestSender.submitEtfContract(fundCode, fundCompany, "0", activity.responseHandler);
			} else {
				// 通过7437接口签署，有风险揭示
				RequestPacket pack = new RequestPacket(103, 7437);
				// Both branches send the same fund code and company, read from the selected row
				// before the type check.
				pack.put("fund_code", fundCode);
				pack.put("fund_company", fundCompany);
				pack.put("sign_risk_notice", "1");
				TradeRequestSender.send(pack, activity.responseHandler, false);
			}
		}
	}

}
