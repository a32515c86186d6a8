/*
 * Handles answers for the futures record detail screen. Only a failed answer has an effect, shown
 * as a toast with the server's error text, and successful answers are ignored here.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The record detail's answers: an error shows as a toast.
 */
final class DetailHandler extends PageHandler<FuturesDetailActivity> {
	DetailHandler(FuturesDetailActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
		if (response.getErrorNo() != 0) {
			StringUtils.showToast(response.getErrorInfo());
		}
	}
}
