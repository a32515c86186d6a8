package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The login answer: closes the waiting state and hands the answer to the login screen; an error
 * answer shows the server's text.
 */
final class LoginRequestListener extends TradeResponseHandler {
	private final FzzqLoginActivity activity;

	LoginRequestListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		onReset();
		FzzqLoginActivity.onLoginResponse(activity, (ResponseMessage) msg.obj);
	}

	@Override
	public void onReset() {
		if (activity.loginProgressDialog != null) activity.loginProgressDialog.dismiss();
		FzzqLoginActivity.updateLoginState(activity);
	}
}
