package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The record detail's answers: an error shows as a toast.
 */
final class DetailHandler extends Handler {
	private final FuturesDetailActivity activity;

	DetailHandler(FuturesDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response.getErrorNo() != 0) {
			StringUtils.showToast(response.getErrorInfo());
		}
	}
}
