package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Clears the password, captcha and token and ends a pending second check.
 */
final class ResetLoginTask implements Runnable {
	private final FzzqLoginActivity activity;

	ResetLoginTask(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.passwordEdit.setText("");
		activity.captchaEdit.setText("");
		activity.tokenEdit.setText("");
		activity.validationRequired = false;
		activity.captchaView.refresh();
	}
}
