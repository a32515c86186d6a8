/*
 * Confirm handler for the withdraw dialog: on the positive button it reads refpreapply_id from
 * tradeData's current row and sends a withdraw packet, or shows an error message when that id is
 * null or blank.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.trade.convention.ConventionWithdrawPacket;
import com.wellebex.winner.network.TradeRequestSender;

final class ConventionWithdrawConfirmListener implements DialogInterface.OnClickListener {
	final ConventionWithdrawActivity activity;

	ConventionWithdrawConfirmListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int which) {
		// BUTTON1 is Android's older name for the positive button, so any other button press falls
		// through and does nothing.
		if (which == DialogInterface.BUTTON1) {
			// Reads from tradeData's current row, which ConventionWithdrawClickListener set
			// before showing the dialog.
			String wapplyID = activity.tradeData.getString("refpreapply_id");
			if (wapplyID == null || wapplyID.trim().length() <= 0) {
				activity.showMessage("\u6570\u636E\u9519\u8BEF\uFF01\u7F3A\u5C11\u59D4\u6258\u53F7");
			} else {
				// The progress dialog is shown before sending; the reply comes back through the
				// activity's responseHandler.
				activity.showProgressDialog();
				ConventionWithdrawPacket withdrawRequest = new ConventionWithdrawPacket();
				withdrawRequest.setPreapplyId(wapplyID);
				TradeRequestSender.sendRequest(withdrawRequest, activity.responseHandler,
						false);
			}
		}
	}

}
