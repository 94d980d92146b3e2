/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: the account (client id and tenant domain) the clients are built on.
 */
package com.auth0.android;

public class Auth0 {
	private final String clientId;
	private final String domain;

	public Auth0(String clientId, String domain) {
		this.clientId = clientId;
		this.domain = domain;
	}

	public String getClientId() {
		return clientId;
	}

	public String getDomain() {
		return domain;
	}
}
