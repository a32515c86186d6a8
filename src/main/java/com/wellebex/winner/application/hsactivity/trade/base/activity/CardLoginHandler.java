package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The card login's answer: a login remembers the card number and closes the screen; an error
 * shows the server's text.
 */
final class CardLoginHandler extends TradeResponseHandler {
	private final CardLoginActivity activity;

	CardLoginHandler(CardLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		CardLoginActivity.saveAccount(activity);
		StringUtils.showToast("登录成功");
		activity.finish();
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
