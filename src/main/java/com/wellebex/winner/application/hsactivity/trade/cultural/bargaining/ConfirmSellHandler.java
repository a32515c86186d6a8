/*
 * Routes trade replies to ConfirmSellActivity. When obj holds a ResponseMessage, a non-zero return
 * code goes to the inherited handleError, and zero goes to the activity's handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class ConfirmSellHandler extends TradeResponseHandler {

	final ConfirmSellActivity activity;

	ConfirmSellHandler(ConfirmSellActivity activity){
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResponseMessage resp = (ResponseMessage) msg.obj;
		// A message whose obj is null is dropped without any call.
		if (resp != null) {
			if (resp.getReturnCode() != 0) {
                handleError(resp);
			} else {
				// 成功
				activity.handleResponse(resp);
			}
		}
	}

	@Override
	public final void onReset() {

	}
}
