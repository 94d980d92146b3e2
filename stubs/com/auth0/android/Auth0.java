/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: the account the clients are built on (the local account needs neither its
 * client id nor its tenant domain).
 */
package com.auth0.android;

public class Auth0 {
	public Auth0(String clientId, String domain) {
	}
}
