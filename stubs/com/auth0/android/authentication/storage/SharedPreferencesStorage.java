/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: the SharedPreferences file the credentials are kept in.
 */
package com.auth0.android.authentication.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorage {
	/** The file's name; a logout clears it. */
	public static final String NAME = "com.auth0.authentication.storage";
	final SharedPreferences preferences;

	public SharedPreferencesStorage(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
