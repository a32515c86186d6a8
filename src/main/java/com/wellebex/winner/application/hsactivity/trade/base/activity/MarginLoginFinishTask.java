package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * After a margin account login.
 */
final class MarginLoginFinishTask extends LoginFinishTask {
	MarginLoginFinishTask(FzzqLoginActivity activity) {
		super(activity);
	}
}
