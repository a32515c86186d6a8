package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.sdk.core.packet.model.futures.FuturesCancelRequest;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 确定 on the cancel confirmation: sends the cancel of the chosen order.
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
	private final FuturesChaCheWeiTuo activity;

	WithdrawConfirmListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.detailData.setIndex(activity.selectedIndex);
		FuturesCancelRequest request = new FuturesCancelRequest();
		request.setEntrustNo(activity.detailData.getString("entrust_no"));
		request.setExchangeType(activity.detailData.getString("exchange_type"));
		activity.showProgressDialog();
		TradeRequestSender.send(request, activity.responseHandler, false);
	}
}
