/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: the base of its errors.
 */
package com.auth0.android;

public class Auth0Exception extends RuntimeException {
	public Auth0Exception(String message) {
		super(message);
	}
}
