/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: whether the last update check (CFU) demanded a blocking update; false unless set.
 */
package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.util.CLDataSharedPreferencesManager;

public class CFUPersistence {
	private static final String KEY = "last_cfu_version_bloquante";
	private static final CFUPersistence instance = new CFUPersistence();

	public static CFUPersistence getInstance() {
		return instance;
	}

	public boolean getLastCFUVersionIsBloquante(Context context) {
		return CLDataSharedPreferencesManager.prefs(context).getBoolean(KEY, false);
	}

	public void setLastCFUVersionIsBloquante(Context context, boolean blocking) {
		CLDataSharedPreferencesManager.prefs(context).edit().putBoolean(KEY, blocking).apply();
	}
}
