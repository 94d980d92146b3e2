/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: userInfo answers the local account's profile (as the userinfo endpoint does, without
 * its user_metadata).
 */
package com.auth0.android.authentication;

import com.auth0.android.Auth0;
import com.auth0.android.LocalAccount;
import com.auth0.android.request.Request;
import com.auth0.android.result.UserProfile;

public class AuthenticationAPIClient {
	public AuthenticationAPIClient(Auth0 auth0) {
	}

	public Request<UserProfile, AuthenticationException> userInfo(String accessToken) {
		return callback -> LocalAccount.post(() -> callback.onSuccess(LocalAccount.profile(false)));
	}
}
