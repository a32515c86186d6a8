/*
 * Holds an order packet built before the confirmation dialog opens and sends it unchanged when 确定
 * is pressed. The answer reaches the order screen's dataHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.sdk.packet.model.base.trade.futures.FuturesEntrustPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 确定 on the order confirmation: sends the order; the answer goes to the screen's handler.
 */
final class EntrustConfirmListener implements DialogInterface.OnClickListener {
	private final FuturesPuTongWeiTuoActivity activity;
	private final FuturesEntrustPacket packet;

	EntrustConfirmListener(FuturesPuTongWeiTuoActivity activity, FuturesEntrustPacket packet) {
		this.activity = activity;
		// The packet is fixed here, so edits to the form after the dialog opens do not change what
		// is sent.
		this.packet = packet;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog();
		TradeRequestSender.send(packet, activity.dataHandler, false);
	}
}
