package com.wellebex.winner.quotecell;

import android.content.Context;

/**
 * The app's kill switch: the pages end the process when the stored flag "should_exit" of the
 * runtime settings is set.
 */
public final class SecurityChecker {
	private SecurityChecker() {
	}

	public static boolean shouldExit(Context context) {
		return context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE).getBoolean("should_exit", false);
	}
}
