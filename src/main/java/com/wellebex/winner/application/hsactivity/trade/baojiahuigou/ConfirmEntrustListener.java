/*
 * Handles the positive button of the entrust confirmation dialog built by submitEntrust. It closes
 * the dialog, shows progress and sends the prepared packet; the reply goes to the activity's
 * queryCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.trade.bjhg.BjhgEntrustPacket;
import com.wellebex.winner.network.TradeRequestSender;

final class ConfirmEntrustListener implements DialogInterface.OnClickListener {
	final XinKaiHuiGouActivity activity;
	final BjhgEntrustPacket request;

	ConfirmEntrustListener(XinKaiHuiGouActivity activity, BjhgEntrustPacket request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		TradeRequestSender.sendRequest(request, activity.queryCallback, false);
	}
}
