package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Fills the account drop-down with the saved accounts of the selected login.
 */
final class ShowLoginDialogTask implements Runnable {
	private final FzzqLoginActivity activity;

	ShowLoginDialogTask(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateAccountDropdown();
	}
}
