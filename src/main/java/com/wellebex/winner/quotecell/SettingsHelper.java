package com.wellebex.winner.quotecell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's stored settings: text values by key in a small database table.
 */
public final class SettingsHelper extends SQLiteOpenHelper {
	private static SettingsHelper instance;
	private final Context context;

	private SettingsHelper(Context context) {
		super(context, "winner_settings.db", null, 1);
		this.context = context;
	}

	/** The helper of the application (a new one when the application was created again). */
	public static synchronized SettingsHelper getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SettingsHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}

	/** The value of the key, or null. */
	public String get(String key) {
		Cursor cursor = getDatabase().rawQuery("SELECT value FROM settings WHERE key = ?", new String[] {key});
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public void put(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		getDatabase().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void remove(String key) {
		getDatabase().delete("settings", "key = ?", new String[] {key});
	}
}
