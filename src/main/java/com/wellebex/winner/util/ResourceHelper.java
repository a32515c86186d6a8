/*
 * Opens a raw resource as an input stream, looked up by its id through the given context's
 * resources.
 */
package com.wellebex.winner.util;

import android.content.Context;

import java.io.InputStream;

/**
 * Access to the app's resources.
 */
public final class ResourceHelper {
	private ResourceHelper() {
	}

	public static InputStream openRawResource(Context context, int id) {
		return context.getResources().openRawResource(id);
	}
}
