package com.wellebex.winner.tools;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Page helpers.
 */
public final class PageHelper {
	private PageHelper() {
	}

	/** Tells the page that its content changed. */
	public static void refresh(AbstractActivity activity) {
		activity.onPageRefresh();
	}
}
