/*
 * Positive-button handler of the share-transfer confirmation dialog. On its first click only, it
 * dismisses the dialog, shows the activity's progress dialog and submits the prepared entrust
 * packet, with the reply going to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 委托操作  
 *
 */
final class ShareTransferSubmitListener implements DialogInterface.OnClickListener {

	/**
	 * Set on the first click and never reset, so repeated taps on this listener send the request
	 * only once.
	 */
	private boolean submitted;
	final ShareTransferEachBuyActivity activity;
	final ThirdMarketEntrustPacket request;

	ShareTransferSubmitListener(ShareTransferEachBuyActivity activity, ThirdMarketEntrustPacket request) {
		this.activity = activity;
		this.request = request;
		submitted = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!submitted) {
			submitted = true;
			dialog.dismiss();
			activity.showProgressDialog();
			TradeRequestSender.submitThirdMarketEntrust(request, activity.handler, false);
		}
	}
}
