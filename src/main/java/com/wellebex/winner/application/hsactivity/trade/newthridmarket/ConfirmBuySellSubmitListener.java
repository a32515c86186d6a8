/*
 * Positive-button handler of the buy/sell confirmation dialog. It sends its prepared third-market
 * entrust packet once: it dismisses the dialog, shows progress and submits through
 * TradeRequestSender, with the reply going to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 买入下单 - 提交
 *
 */
final class ConfirmBuySellSubmitListener implements DialogInterface.OnClickListener {

	/**
	 * Set on the first click and never cleared, so a second click on the same listener sends
	 * nothing.
	 */
	private boolean submitted;
	final NewthridmarketConfirmBuySellActivity activity;
	final ThirdMarketEntrustPacket request;

	ConfirmBuySellSubmitListener(NewthridmarketConfirmBuySellActivity activity, ThirdMarketEntrustPacket request) {
		this.activity = activity;
		this.request = request;
		this.submitted = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!this.submitted) {
			this.submitted = true;
			dialog.dismiss();
			activity.showProgressDialog();
			TradeRequestSender.submitThirdMarketEntrust(request, activity.handler, false);
		}
	}
}
