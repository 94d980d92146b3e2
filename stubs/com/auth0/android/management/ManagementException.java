/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: an error of the user management calls.
 */
package com.auth0.android.management;

import com.auth0.android.Auth0Exception;

public class ManagementException extends Auth0Exception {
	public ManagementException(String description) {
		super(description);
	}

	public String getDescription() {
		return getMessage();
	}
}
