/*
 * Sends the cancel for the order row chosen in FuturesChaCheWeiTuo as a raw 111/1005 packet
 * carrying only the order number and exchange. The answer goes to the activity's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 确定 on the cancel confirmation: sends the futures cancel (111/1005) of the chosen order.
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
	private final FuturesChaCheWeiTuo activity;

	WithdrawConfirmListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Resets the cursor to the row WithdrawClickListener stored, so the fields read below
		// belong to the order shown in the dialog.
		activity.detailData.setIndex(activity.selectedIndex);
		RequestPacket request = new RequestPacket(111, 1005);
		request.setParam("entrust_no", activity.detailData.getString("entrust_no"));
		request.setParam("exchange_type", activity.detailData.getString("exchange_type"));
		activity.showProgressDialog();
		TradeRequestSender.send(request, activity.responseHandler, false);
	}
}
