package com.wellebex.winner.util;

import android.content.Context;

/**
 * The app's private files, by name.
 */
public final class FileHelper {
	private static FileHelper instance;
	private final Context context;

	private FileHelper(Context context) {
		this.context = context;
	}

	public static synchronized FileHelper getInstance(Context context) {
		if (instance == null) instance = new FileHelper(context.getApplicationContext());
		return instance;
	}

	/** Deletes the file of that name, if there is one. */
	public boolean remove(String name) {
		return context.deleteFile(name);
	}
}
