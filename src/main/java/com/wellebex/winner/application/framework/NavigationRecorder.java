package com.wellebex.winner.application.framework;

/**
 * Remembers the last page recorded for the way back to the trade pages.
 */
public final class NavigationRecorder {
	private static final NavigationRecorder INSTANCE = new NavigationRecorder();
	private String lastPage;

	public static NavigationRecorder getInstance() {
		return INSTANCE;
	}

	public void record(String pageId) {
		lastPage = pageId;
	}
}
