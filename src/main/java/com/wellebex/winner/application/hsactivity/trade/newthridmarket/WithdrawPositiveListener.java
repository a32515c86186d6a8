/*
 * Sends the order cancel for the row the confirmation was opened from, with the answer going to
 * the page's response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketWithdrawPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Sends the cancel of the chosen row's order (334).
 */
final class WithdrawPositiveListener implements DialogInterface.OnClickListener {
	final NewthridmarketWeiTuoCheDanActivity activity;

	WithdrawPositiveListener(NewthridmarketWeiTuoCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Points the result set at the stored row again, so entrust_no and exchange_type below
		// come from that row and not from wherever the cursor last was.
		activity.tradeData.setIndex(activity.index);
		ThirdMarketWithdrawPacket request = new ThirdMarketWithdrawPacket();
		request.setEntrustNo(activity.tradeData.getString("entrust_no"));
		request.setExchangeType(activity.tradeData.getString("exchange_type"));
		activity.showProgressDialog();
		TradeRequestSender.send(request, activity.responseHandler, false);
	}
}
