package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * After a normal or option account login.
 */
final class StockLoginFinishTask extends LoginFinishTask {
	StockLoginFinishTask(FzzqLoginActivity activity) {
		super(activity);
	}
}
