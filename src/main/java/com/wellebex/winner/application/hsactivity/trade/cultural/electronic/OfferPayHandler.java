/*
 * Handles replies to the earnest-money query. A successful reply goes to
 * processStockExQuerySavePrice; a missing reply, or an error with empty text, shows a general
 * retry toast.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.StringUtils;

final class OfferPayHandler extends Handler {
	final OfferPayActivity activity;

	OfferPayHandler(OfferPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg == null || msg.obj == null) {
			StringUtils.showToast("无数据返回，请稍后再试！");
			return;
		}
		if (msg.obj instanceof ResponseMessage) {
			ResponseMessage rm = (ResponseMessage) msg.obj;
			if (rm.getReturnCode() != 0) {
				if (rm.getErrorInfo().trim().length() == 0) {
					StringUtils.showToast("数据返回错误，请稍后再试！");
					return;
				}
				// A server error text is shown once after a quote has filled the price; clearing
				// priceFetched keeps later error texts quiet until the next quote.
				if (activity.priceFetched) {
					StringUtils.showMessage(activity.getContext(), rm.getErrorInfo());

					activity.priceFetched = false;
				}
			} else
				activity.processStockExQuerySavePrice(rm);
		} else {
			StringUtils.showToast("无数据返回，请稍后再试！");
		}
	}
}
