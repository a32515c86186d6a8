package com.wellebex.sdk.comm.impl.timer;

/**
 * Stands in for the maker's SDK periodic task: LoginSession.subscribe runs execute() every
 * interval milliseconds until unsubscribe.
 */
public abstract class RefreshTask {
	private int interval = 5000;

	public abstract void execute();

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}
}
