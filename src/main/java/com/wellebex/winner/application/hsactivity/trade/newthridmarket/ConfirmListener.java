/*
 * A confirmed order is sent with the packet built before the dialog, and the page's handler
 * receives the answer.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.winner.network.TradeRequestSender;

/** Sends the confirmed order (332); the answer comes back to the page's handler. */
final class ConfirmListener implements DialogInterface.OnClickListener {
	private final NewthridmarketEntrustBaseActivity activity;
	private final EntrustPacket request;

	ConfirmListener(NewthridmarketEntrustBaseActivity activity, EntrustPacket request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes first. The progress dialog stays up until the handler's response or
		// error path dismisses it.
		dialog.dismiss();
		activity.showProgressDialog();
		TradeRequestSender.submitThirdMarketEntrust(request, activity.handler, false);
	}
}
