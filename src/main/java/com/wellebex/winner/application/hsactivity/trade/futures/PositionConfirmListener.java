/*
 * Builds and sends the order that closes the position row selected in detailData. It uses that
 * row's contract, closable amount, last price and exchange, and the answer goes to the positions
 * screen's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.sdk.packet.model.base.trade.futures.FuturesEntrustPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 确定 on the close confirmation: sends the closing order, the other direction than the
 * position's, for its closable amount at the last price.
 */
final class PositionConfirmListener implements DialogInterface.OnClickListener {
	private final FuturesChiCangActivity activity;

	PositionConfirmListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// detailData's cursor is not set here, so it is still the row PositionClickListener chose
		// when the confirmation opened.
		FuturesEntrustPacket packet = new FuturesEntrustPacket();
		packet.setContractCode(activity.detailData.getString("contract_code"));
		// Flips the side: entrust_bs "1" is closed with "2", and any other value, null included,
		// is closed with "1".
		packet.setEntrustBs("1".equals(activity.detailData.getString("entrust_bs")) ? "2" : "1");
		// Direction "2" and hedge type "0" are the same for every close sent from here.
		packet.setFuturesDirection("2");
		packet.setHedgeType("0");
		packet.setEntrustAmount(activity.detailData.getString("enable_amount"));
		packet.setEntrustPrice(activity.detailData.getString("last_price"));
		packet.setExchangeType(activity.detailData.getString("exchange_type"));
		activity.showProgressDialog();
		TradeRequestSender.send(packet, activity.responseHandler, false);
	}
}
