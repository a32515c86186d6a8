package com.wellebex.winner.push;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages that take quote pushes while they are in the foreground.
 */
public final class QuotePushManager {
	private static final List<QuotePushListener> LISTENERS = new ArrayList<QuotePushListener>();

	private QuotePushManager() {
	}

	public static void register(QuotePushListener listener) {
		if (!LISTENERS.contains(listener)) {
			LISTENERS.add(listener);
		}
	}

	public static void unregister(QuotePushListener listener) {
		LISTENERS.remove(listener);
	}
}
