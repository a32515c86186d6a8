package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

/**
 * A tap on the captcha draws a new code.
 */
final class CaptchaClickListener implements View.OnClickListener {
	private final FzzqLoginActivity activity;

	CaptchaClickListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.captchaView.refresh();
	}
}
