/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the library's key/value store, one SharedPreferences file.
 */
package com.garvirio.corelib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CLDataSharedPreferencesManager {
	private static final CLDataSharedPreferencesManager instance = new CLDataSharedPreferencesManager();

	public static CLDataSharedPreferencesManager getInstance() {
		return instance;
	}

	/** The library's preferences file, shared by its persistence classes. */
	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("corelib", Context.MODE_PRIVATE);
	}

	public void setDataByKeyValue(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
