/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: saves and gives back the credentials in its storage (not encrypted here); a logout
 * clears that storage.
 */
package com.auth0.android.authentication.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.auth0.android.LocalAccount;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

public class SecureCredentialsManager {
	private final SharedPreferences preferences;

	public SecureCredentialsManager(Context context, AuthenticationAPIClient apiClient, SharedPreferencesStorage storage) {
		this.preferences = storage.preferences;
	}

	public void saveCredentials(Credentials credentials) {
		preferences.edit().putString("access_token", credentials.getAccessToken()).apply();
	}

	/** Answers the saved credentials on the main thread, or an error when none are saved. */
	public void getCredentials(Callback<Credentials, CredentialsManagerException> callback) {
		LocalAccount.post(() -> {
			if (preferences.getString("access_token", null) == null) {
				callback.onFailure(new CredentialsManagerException("No Credentials were previously set."));
			} else {
				callback.onSuccess(new Credentials(preferences.getString("access_token", null)));
			}
		});
	}
}
