/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: a sign-in error; isCanceled() when the user closed the login.
 */
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public class AuthenticationException extends Auth0Exception {
	public static final String CANCELED = "a0.authentication_canceled";
	private final String code;

	public AuthenticationException(String code, String description) {
		super(description);
		this.code = code;
	}

	public String getDescription() {
		return getMessage();
	}

	public boolean isCanceled() {
		return CANCELED.equals(code);
	}
}
