/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: the web login gives that account's credentials, on the main thread as a browser
 * login would return; the web logout clears the stored credentials.
 */
package com.auth0.android.provider;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.LocalAccount;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import java.util.Map;

public class WebAuthProvider {
	/** While true, logins end as if the user closed the login page (isCanceled()). */
	public static volatile boolean cancelLogin = false;

	public static Builder login(Auth0 account) {
		return new Builder();
	}

	public static LogoutBuilder logout(Auth0 account) {
		return new LogoutBuilder();
	}

	/** The local account needs no scheme, audience, scope, connection or extra parameters. */
	public static class Builder {
		public Builder withScheme(String scheme) {
			return this;
		}

		public Builder withAudience(String audience) {
			return this;
		}

		public Builder withScope(String scope) {
			return this;
		}

		public Builder withConnection(String connection) {
			return this;
		}

		public Builder withParameters(Map<String, ?> parameters) {
			return this;
		}

		public void start(Context context, Callback<? super Credentials, AuthenticationException> callback) {
			LocalAccount.post(() -> {
				if (cancelLogin) {
					callback.onFailure(new AuthenticationException(AuthenticationException.CANCELED,
							"The user closed the browser app and the authentication was canceled."));
				} else {
					callback.onSuccess(LocalAccount.signIn());
				}
			});
		}
	}

	public static class LogoutBuilder {
		public LogoutBuilder withScheme(String scheme) {
			return this;
		}

		public void start(Context context, Callback<Void, AuthenticationException> callback) {
			context.getSharedPreferences(SharedPreferencesStorage.NAME, Context.MODE_PRIVATE).edit().clear().apply();
			LocalAccount.post(() -> callback.onSuccess(null));
		}
	}
}
