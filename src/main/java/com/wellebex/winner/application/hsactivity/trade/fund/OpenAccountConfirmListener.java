/*
 * OK handler for the open-account dialog built in AccountItemClickListener. It sends a
 * FundAccountOpenPacket through the activity's responseHandler, so the reply goes to the same
 * handler as the activity's other requests.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.common.packet.business.trade.fund.FundAccountOpenPacket;
import com.wellebex.winner.network.TradeRequestSender;

final class OpenAccountConfirmListener implements DialogInterface.OnClickListener {
	final AccountItemClickListener parentListener;

	OpenAccountConfirmListener(AccountItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		FundAccountOpenPacket fundOpeningPacket = new FundAccountOpenPacket();
		// The open flag is fixed at 1; the only value taken from the chosen row is the company.
		fundOpeningPacket.setOpenFlag("1");
		// Reads fund_company at the listData index that AccountItemClickListener set just
		// before showing the dialog.
		fundOpeningPacket.setFundCompany(parentListener.activity.listData.getString("fund_company"));
		TradeRequestSender.sendRequest(fundOpeningPacket, parentListener.activity.responseHandler, false);
	}
}
