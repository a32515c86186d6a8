package com.wellebex.winner.quotecell;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

/**
 * The Handler that trade requests answer to. An answer with an error number goes to
 * handleError, which shows the server's text; any other message to handleResponse.
 */
public abstract class TradeResponseHandler extends Handler {
	public TradeResponseHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof ResponseMessage && ((ResponseMessage) msg.obj).getErrorNo() != 0) {
			handleError((ResponseMessage) msg.obj);
		} else {
			handleResponse(msg);
		}
	}

	public void handleResponse(Message msg) {
	}

	public void handleError(ResponseMessage response) {
		StringUtils.showToast(response.getErrorInfo());
		onReset();
	}

	/** Called after an error, to put the page back in its waiting state. */
	public void onReset() {
	}
}
